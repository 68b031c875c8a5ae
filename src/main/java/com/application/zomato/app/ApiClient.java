/*
 * Sends HTTP requests through the shared client with default headers and turns each JSON reply
 * into a loosely typed Object array, usually a status string, a message and a payload. The two
 * dispatch methods send a request, pick a parser by comparing an action string, and close the
 * response body in a finally block once parsing is done. Each parser starts from a failure array
 * shaped like the result it expects and returns that array unchanged when reading or decoding
 * throws. This lets the dispatch methods report network and decode errors as a failed result
 * instead of throwing. All decoding shares one Gson instance that reads only fields marked with
 * Expose.
 */
package com.application.zomato.app;

import android.content.Context;

import com.application.zomato.R;
import com.application.zomato.model.CityEntity;
import com.application.zomato.model.CollectionInfo;
import com.application.zomato.model.FriendsResponse;
import com.application.zomato.model.LikesAndThanks;
import com.application.zomato.model.ReviewStatus;
import com.application.zomato.model.RestaurantData;
import com.application.zomato.model.SocialResponse;
import com.application.zomato.model.UserProfile;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.logging.DebugLogger;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.zdatakit.restaurantModals.Comment;
import com.zomato.zdatakit.restaurantModals.Offer2;
import com.zomato.zdatakit.restaurantModals.Photo;
import com.zomato.zdatakit.restaurantModals.Review;
import com.zomato.zdatakit.restaurantModals.VoteResult;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ApiClient {
	private static Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

	/**
	 * Returns the Response still open; the caller owns the body and must close it, as the dispatch
	 * methods do in their finally blocks. With a null body the builder keeps OkHttp's default GET
	 * method, and with a non-null body it becomes a POST.
	 */
	public static Response sendRequest(String url, RequestBody formBuilder) throws Exception{
		Request.Builder request = ApiHttpClient.addDefaultHeaders(new Request.Builder()
				.url(url));
		if (formBuilder != null) {
			request.post(formBuilder);
		}
		Response response = ApiHttpClient.execute(request.build());
		DebugLogger.info("code", " " +response.code());
		return response;
	}

	/**
	 * The multipart body is attached first, and a non-null formBuilder then replaces it, because a
	 * second post() call overwrites the method and body already on the builder. Only one of the
	 * two bodies is ever sent. The response is returned open, as in sendRequest.
	 */
	public static Response sendMultipartRequest(String url, RequestBody formBuilder, MultipartBody.Builder multipartBuilder, Context mContext) throws Exception{
		Request.Builder request = ApiHttpClient.addDefaultHeaders(new Request.Builder()
				.url(url)
				.post(multipartBuilder.build()));
		if (formBuilder != null) {
			request.post(formBuilder);
		}

		// request is declared as Request.Builder and is never null at this point, so the
		// instanceof test holds and the request is always built through
		// OkHttp3Instrumentation.build.
		return ApiHttpClient.execute(!(request instanceof Request.Builder) ? request.build() : OkHttp3Instrumentation.build(request));
	}

    /**
     * The default is failed, the could_not_connect message and a null payload. Only the action
     * "upload_profile_pic" has its reply parsed. For any other action the upload is still sent,
     * but the default failure array is returned. A null mAction throws inside the try, is logged,
     * and also yields the default.
     */
    public static Object[] sendAndParseUpload(String url, RequestBody formBuilder, MultipartBody.Builder multipartBuilder, String mAction, Context context) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), null};

        Response response = null;
        try {
            response = sendMultipartRequest(url, formBuilder, multipartBuilder, context);
            if(mAction.equals("upload_profile_pic")) {
                parsed = parseGenericResult(response);
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        } finally {
            // Closing in finally releases the body whether parsing ran, failed or was skipped. An
            // error while closing is only logged and does not replace the result already chosen.
            try {
                if (response != null && response.body() != null) {
                    response.body().close();
                }
            } catch (Exception e) {
                CrashlyticsLogger.logException(e);
            }
        }
        return parsed;
    }

	/**
	 * Sends a request to the server and parses the response with the parser for the given action.
	 * */
	public static Object[] dispatchAction(String url, RequestBody formBuilder, String mAction) {
		// Returned as is when sending throws, for example when there is no connection. Every
		// branch below replaces it with its parser's own result.
		Object []parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), null};

		Response response = null;
		try {
			response = sendRequest(url, formBuilder);
			// Matching is exact and case-sensitive, and the first equal string wins. Several
			// actions share a parser, such as "Fav Restaurant", "Been There" and "Wishlist
			// Restaurant". An unlisted action such as "unknown" falls through to
			// parseGenericResult. A null mAction throws a NullPointerException, which the catch
			// below turns into the default array.
			if (mAction.equals("follow user")) {
				parsed = parseFollowUser(response);
			} else if (mAction.equals("Fav Restaurant")||mAction.equals("Been There")||mAction.equals("Wishlist Restaurant")) {
				parsed = parseBookmarkRestaurant(response);
			} else if (mAction.equals("like review")) {
				parsed = parseLikeReview(response);
			} else if (mAction.equals("like photo")) {
				parsed = parseLikePhoto(response);
			} else if (mAction.equals("add comment")) {
				parsed = parseAddComment(response);
			} else if (mAction.equals("add reply")) {
				parsed = parseAddReply(response);
			} else if (mAction.equals("edit comment")) {
				parsed = parseEditComment(response);
			} else if (mAction.equals("edit photo")) {
				parsed = parseEditPhoto(response);
			} else if (mAction.equals("delete review")) {
				parsed = parseDeleteReview(response);
			} else if (mAction.equals("like a comment")) {
				parsed = parseLikeComment(response);
			} else if (mAction.equals("notifications_read")) {
				parsed = parseNotificationsRead(response);
			} else if (mAction.equals("add expert story comment")) {
				parsed = parseExpertStoryComment(response);
			} else if (mAction.equals("like expert story")) {
				parsed = parseLikeExpertStory(response);
			} else if (mAction.equals("more comment")) {
				parsed = parseMoreComments(response);
			} else if (mAction.equals("get expert likes") ||
					mAction.equals("get likes on a comment")){
				parsed = parseMoreLikes(response);
			} else if (mAction.equals("save an offer")) {
				parsed = parseSaveOffer(response);
			} else if (mAction.equals("create_collection") || mAction.equals("bookmark_collections")||mAction.equals("add_restaurant_to_user_collection")) {
				parsed = parseCreateCollection(response);
			} else if (mAction.equals("edit_collection")) {
				parsed = parseEditCollection(response);
			} else if (mAction.equals("rate")) {
				parsed = parseRate(response);
			} else if (mAction.equals("geocode")) {
				parsed = parseGeocode(response);
            } else if (mAction.equals("facebook_connect")) {
				parsed = parseFacebookConnect(response);
			} else if (mAction.equals("log_exception")) {
				parsed = parseLogException(response);
			} else if (mAction.equals("logout")) {
				parsed = parseLogoutResult(response);
			} else if (mAction.equals("flag content")) {
				parsed = parseStatusResult(response);
			} else if (mAction.equals("suggest restaurant")) {
				// The current default is passed in, but parseSuggestRestaurant discards it and
				// builds its own one-element array. On failure the caller therefore gets {null}
				// rather than the three-element default.
				parsed = parseSuggestRestaurant(parsed, response);
			}else {
				parsed = parseGenericResult(response);
			}
		} catch (Exception e) {
			CrashlyticsLogger.logException(e);
		} finally {
			// Runs for every action, including ones whose parser never opened the body, so the
			// connection is always handed back.
			try {
				if (response != null && response.body() != null) {
					response.body().close();
				}
			} catch (Exception e) {
				CrashlyticsLogger.logException(e);
			}
		}
		return parsed;
	}
	/**
	 * On failure this returns the one-element array {null} instead of a status and message, so a
	 * caller must not read index 1 without checking the length. On success the array is whatever
	 * ReviewStatusResponseWrapper.getValues builds.
	 */
	private static Object[] parseSuggestRestaurant(Object[] parsed, Response response) {
		parsed = new Object[]{null};
		try {
			InputStream stream = NetworkUtils.openBody(response);
			ReviewStatus.ReviewStatusResponseWrapper responseWrapper = gson.fromJson(new InputStreamReader(stream), ReviewStatus.ReviewStatusResponseWrapper.class);
            parsed = responseWrapper.getValues();
		} catch (Exception e) {
            CrashlyticsLogger.logException(e);

		}
		return parsed;
	}

    /**
     * Decodes the top-level SocialResponse, not the envelope used by most parsers, and lets
     * buildResult shape the array. The default has two elements with no payload.
     */
    private static Object[] parseStatusResult(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect)};
		try {
			InputStream stream = NetworkUtils.openBody(response);
            SocialResponse socialResponse = gson.fromJson(new InputStreamReader(stream), SocialResponse.class);
            parsed = socialResponse.buildResult();
		} catch (Exception e) {
            CrashlyticsLogger.logException(e);
		}
		return parsed;
	}
	/**
	 * The default uses the error_generic message rather than could_not_connect. The data comes
	 * from the envelope's inner response.
	 */
	private static Object[] parseLogoutResult(Response response) {
		Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.error_generic)};
		try {
			InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope socialResponse = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);
            parsed = socialResponse.getResponseData();
		} catch (Exception e) {
            CrashlyticsLogger.logException(e);
		}
		return parsed;
	}
	/**
	 * Uses the same unwrapped SocialResponse decoding as parseCreateCollection. The default's
	 * third slot is an empty CollectionInfo, so callers reading a payload on failure get a blank
	 * object, not null.
	 */
	private static Object[] parseEditCollection(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.error_generic), new CollectionInfo()};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse socialResponse = gson.fromJson(new InputStreamReader(stream), SocialResponse.class);
            parsed = socialResponse.buildResult();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * Unlike the envelope parsers, this fills the default array in place: status and message are
	 * copied from the inner FriendsResponse, and the whole object goes into slot 2. If the
	 * envelope or its response is null, the first getter throws before any slot is written, so the
	 * default comes back whole.
	 */
	private static Object[] parseFacebookConnect(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new FriendsResponse()};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            FriendsResponse.FriendsEnvelope envelope = gson.fromJson(new InputStreamReader(stream), FriendsResponse.FriendsEnvelope.class);

            FriendsResponse result = envelope.getResponse();
            parsed[0] = result.getStatus();
            parsed[1] = result.getMessage();
            parsed[2] = result;


        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }
	/**
	 * Only codes 200 and 304 are read. For example, a 500 returns the failure default without the
	 * body being opened. The catch takes Throwable, so errors as well as exceptions during
	 * decoding end in the default path.
	 */
	private static Object[] parseGeocode(Response response) {
		Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new CityEntity()};
		try {
			if (response.code() == 200 || response.code() == 304) {
				// Status and message are set before the body is decoded. If decoding then throws,
				// the array reports success while slot 2 still holds the blank CityEntity from the
				// default.
				parsed[0] = "success";
				parsed[1] = ResourceUtils.getString(R.string.SUCCESS);
				InputStream stream = null;
				stream = NetworkUtils.openBody(response);
                CityEntity city = gson.fromJson(new InputStreamReader(stream), CityEntity.class);
                parsed[2] = city;
			}
		} catch (Throwable e) {
            CrashlyticsLogger.logException(e);
		}
		return parsed;
	}

	/**
	 * The return inside the try skips the default on success. The default is used only when
	 * something throws, including when Gson yields null for an empty body and the getResponseData
	 * call fails.
	 */
	private static Object[] parseLikeReview(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new Review()};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);

            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
		return parsed;
	}

	/**
	 * The failure message is empty, so a failed attempt to log an exception gives the caller no
	 * text to show.
	 */
	private static Object[] parseLogException(Response response) {
        Object[] parsed = new Object[]{"failed", ""};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse socialResponse = gson.fromJson(new InputStreamReader(stream), SocialResponse.class);

            return socialResponse.buildResult();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * Shared by the create, bookmark and add-restaurant collection actions. It decodes the
	 * unwrapped SocialResponse, with an empty CollectionInfo as the failure payload.
	 */
	private static Object[] parseCreateCollection(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.error_generic), new CollectionInfo()};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse socialResponse = gson.fromJson(new InputStreamReader(stream), SocialResponse.class);

            return socialResponse.buildResult();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * Same envelope pattern as the other parsers, with an empty Offer2 as the failure payload.
	 */
	private static Object[] parseSaveOffer(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new Offer2()};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);

            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * Decodes LikesAndThanks directly with no envelope. Success needs non-null data, a non-null
	 * user list and a max count above zero. For example, a reply with a user list but a max count
	 * of 0 still returns failed with the could_not_connect message, even though it decoded without
	 * error.
	 */
	private static Object[] parseMoreLikes(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new LikesAndThanks()};

        try {
            InputStream stream = NetworkUtils.openBody(response);
            LikesAndThanks responseData = gson.fromJson(new InputStreamReader(stream), LikesAndThanks.class);
            if (responseData != null && responseData.getUsers() != null && responseData.getMaxCount()>0) {
                parsed[0] = "success";
                // The message here is the literal "SUCCESS", not the localized resource used by
                // parseGeocode.
                parsed[1] = "SUCCESS";
                parsed[2] = responseData;
            }
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * The default holds only an empty list, so on failure the caller gets an empty collection of
	 * comments rather than a status and message.
	 */
	private static Object[] parseMoreComments(Response response) {
        Object[] parsed = new Object[]{new ArrayList<>()};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);

            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * The four-element default is status, message, false, then 0. Callers index the envelope's
	 * result by these same positions.
	 */
	private static Object[] parseLikeExpertStory(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), false, 0};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);

            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }
	/**
	 * Same envelope pattern, with an empty Comment as the failure payload.
	 */
	private static Object[] parseExpertStoryComment(Response response) {
		Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new Comment()};
		try {
			InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);

            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * The two-element default has no payload, since marking notifications read needs only a status
	 * and message.
	 */
	private static Object[] parseNotificationsRead(Response response) {
		Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect)};
		try {
			InputStream stream = NetworkUtils.openBody(response);

            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);
            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }
	/**
	 * The four-element default puts 0 before false, the reverse of parseLikeExpertStory. Slots 2
	 * and 3 therefore mean different things in the two results.
	 */
	private static Object[] parseLikeComment(Response response) {
		Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), 0,false};
		try {
			InputStream stream = NetworkUtils.openBody(response);
            SocialResponse socialResponse = gson.fromJson(new InputStreamReader(stream), SocialResponse.class);
            return socialResponse.buildResult();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }
	/**
	 * The failure payload is null, not an empty object, so a caller must check slot 2 before using
	 * it.
	 */
	private static Object[] parseDeleteReview(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), null};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);
            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }
	/**
	 * Same envelope pattern, with an empty RestaurantData as the failure payload.
	 */
	private static Object[] parseEditPhoto(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new RestaurantData()};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);
            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }
	/**
	 * Same envelope pattern, with an empty Comment as the failure payload.
	 */
	private static Object[] parseEditComment(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new Comment()};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);
            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }
	/**
	 * The two-element default carries no comment object, unlike parseAddComment.
	 */
	private static Object[] parseAddReply(Response response) {
		Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect)};
		try {
			InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);
            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }
	/**
	 * Same envelope pattern, with an empty Comment as the failure payload.
	 */
	private static Object[] parseAddComment(Response response) {
		Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new Comment()};
		try {
			InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);
            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * Same envelope pattern, with an empty Photo as the failure payload.
	 */
	private static Object[] parseLikePhoto(Response response) {
		Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new Photo()};
		try {
			InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);
            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * Serves the three restaurant bookmark actions, with an empty RestaurantData as the failure
	 * payload.
	 */
	private static Object[] parseBookmarkRestaurant(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new RestaurantData()};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);
            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * Decodes a VoteResultWrapper instead of the social envelope, and its getResponseArray
	 * supplies the result on success.
	 */
	private static Object[] parseRate(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new VoteResult()};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            VoteResult.VoteResultWrapper wrapper = gson.fromJson(new InputStreamReader(stream), VoteResult.VoteResultWrapper.class);
            return wrapper.getResponseArray();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * Same envelope pattern, with an empty UserProfile as the failure payload.
	 */
	private static Object[] parseFollowUser(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new UserProfile()};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope wrapper = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);

            return wrapper.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }

	/**
	 * Fallback for any action not matched in dispatchAction and the parser for profile picture
	 * uploads. It also catches IncompatibleClassChangeError, which is an Error that catch
	 * Exception would miss, so such a failure during decoding also returns the default.
	 */
	private static Object[] parseGenericResult(Response response) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect)};
        try {
            InputStream stream = NetworkUtils.openBody(response);
            SocialResponse.SocialResponseEnvelope socialResponse = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);

            return socialResponse.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        } catch (IncompatibleClassChangeError e) {
            CrashlyticsLogger.logException(e);
        }
		return parsed;
	}
	
	/**
	 * Reads from a stream the caller supplies rather than from a Response, and does not close it,
	 * so the caller keeps ownership of the stream.
	 */
	private static Object[] parseStreamFallback(InputStream stream, Context context) {
        Object[] parsed = new Object[]{"failed", ResourceUtils.getString(R.string.could_not_connect), new Review()};
        try {
            SocialResponse.SocialResponseEnvelope envelope = gson.fromJson(new InputStreamReader(stream), SocialResponse.SocialResponseEnvelope.class);

            return envelope.getResponseData();
        } catch (Exception e) {
            CrashlyticsLogger.logException(e);
        }
        return parsed;
    }
	
	/**
	 * mContext is used outside any try, so a null context throws a NullPointerException to the
	 * caller. The array built from it is then replaced by parseStreamFallback's result, whose own
	 * default message comes from ResourceUtils.
	 */
	public static Object[] parseStreamResult(InputStream stream, Context mContext) {
		Object[] parsed = new Object[]{"failed", mContext.getResources().getString(R.string.could_not_connect), new Review()};
		parsed = parseStreamFallback(stream, mContext);
		return parsed;
	}

}
