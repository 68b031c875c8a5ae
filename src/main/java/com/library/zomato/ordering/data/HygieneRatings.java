/*
 * Holds one hygiene rating as parsed from JSON by Gson and carried between screens through Java
 * serialization. Each field is bound to a snake_case JSON key by @SerializedName, and @Expose
 * keeps it in scope when Gson is built to skip unexposed fields. The getters and setters only read
 * and write those fields, with no checks or conversion.
 */
package com.library.zomato.ordering.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * adding, removing or retyping a field makes earlier serialized copies fail to read back.
 */
public class HygieneRatings implements Serializable {

    /**
     * A primitive int, so a response without the rating key and a rating of 0 both read back as 0.
     */
    @Expose
    @SerializedName("rating")
    private int rating;

    /**
     * Both colour fields hold the raw strings from the response; this class does no parsing or
     * validation of them.
     */
    @Expose
    @SerializedName("rating_color_text")
    private String ratingColorText;

    @Expose
    @SerializedName("rating_background_color_text")
    private String ratingBackgroundColorText;

    @Expose
    @SerializedName("rating_image")
    private String ratingImage;

    @Expose
    @SerializedName("rating_text")
    private String ratingText;

    /**
     * The date fields stay as unparsed strings, so no date arithmetic or ordering happens in this
     * class.
     */
    @Expose
    @SerializedName("date_of_rating")
    private String dateOfRating;

    @Expose
    @SerializedName("valid_till")
    private String validTill;

    @Expose
    @SerializedName("valid_till_text")
    private String validTillText;

    /**
     * Read as a raw int: unlike the 0/1 flags elsewhere in this package, no getter turns it into a
     * boolean, so callers see values such as 2 or -1 unchanged.
     */
    @Expose
    @SerializedName("active_flag")
    private int activeFlag;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("know_more_text")
    private String knowMoreText;

    /**
     * Audit data comes in pairs of a value field and a matching Text field, each set on its own,
     * so either can be present without the other.
     */
    @Expose
    @SerializedName("audited_by")
    private String auditedBy;

    @Expose
    @SerializedName("audited_by_text")
    private String auditedByText;

    @Expose
    @SerializedName("last_audit")
    private String lastAudit;

    @Expose
    @SerializedName("last_audit_text")
    private String lastAuditText;

    @Expose
    @SerializedName("valid_and_audit_text")
    private String validAndAuditText;

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getRatingColorText() {
        return ratingColorText;
    }

    public void setRatingColorText(String ratingColorText) {
        this.ratingColorText = ratingColorText;
    }

    public String getRatingBackgroundColorText() {
        return ratingBackgroundColorText;
    }

    public void setRatingBackgroundColorText(String ratingBackgroundColorText) {
        this.ratingBackgroundColorText = ratingBackgroundColorText;
    }

    public String getRatingImage() {
        return ratingImage;
    }

    public void setRatingImage(String ratingImage) {
        this.ratingImage = ratingImage;
    }

    public String getRatingText() {
        return ratingText;
    }

    public void setRatingText(String ratingText) {
        this.ratingText = ratingText;
    }

    public String getDateOfRating() {
        return dateOfRating;
    }

    public void setDateOfRating(String dateOfRating) {
        this.dateOfRating = dateOfRating;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }

    public String getValidTillText() {
        return validTillText;
    }

    public void setValidTillText(String validTillText) {
        this.validTillText = validTillText;
    }

    public int getActiveFlag() {
        return activeFlag;
    }

    public void setActiveFlag(int activeFlag) {
        this.activeFlag = activeFlag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKnowMoreText() {
        return knowMoreText;
    }

    public void setKnowMoreText(String knowMoreText) {
        this.knowMoreText = knowMoreText;
    }

    public String getAuditedBy() {
        return auditedBy;
    }

    public void setAuditedBy(String auditedBy) {
        this.auditedBy = auditedBy;
    }

    public String getAuditedByText() {
        return auditedByText;
    }

    public void setAuditedByText(String auditedByText) {
        this.auditedByText = auditedByText;
    }

    public String getLastAudit() {
        return lastAudit;
    }

    public void setLastAudit(String lastAudit) {
        this.lastAudit = lastAudit;
    }

    public String getLastAuditText() {
        return lastAuditText;
    }

    public void setLastAuditText(String lastAuditText) {
        this.lastAuditText = lastAuditText;
    }

    /**
     * Returns the combined string exactly as received; it is not built here from validTillText and
     * lastAuditText, so the three need not agree.
     */
    public String getValidAndAuditText() {
        return validAndAuditText;
    }

    public void setValidAndAuditText(String validAndAuditText) {
        this.validAndAuditText = validAndAuditText;
    }
}
