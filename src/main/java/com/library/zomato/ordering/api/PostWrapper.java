/*
 * Static helpers that send POST requests through the shared OkHttp client and unpack the JSON
 * replies into plain arrays. getPostResponse builds the request with default and caller headers
 * and executes it. postGsonRequest calls it and passes the reply to checkPostGsonResponse, which
 * produces a status and message pair. checkDhResponse unpacks a different reply into a map of four
 * values. postGsonRequest and both check methods log parse and network errors and return a result
 * that starts with "failed" instead of throwing.
 */
package com.library.zomato.ordering.api;

import android.content.Context;
import android.support.annotation.Nullable;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.DhGsonResponseObject;
import com.library.zomato.ordering.data.GsonGenericResponseObject;
import com.library.zomato.ordering.utils.ZUtil;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.zomato.commons.logging.CrashlyticsLogger;
import com.zomato.commons.network.ApiHttpClient;
import com.zomato.commons.network3.NetworkUtils;
import com.zomato.commons.resources.ResourceUtils;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostWrapper {
	/**
	 * Action name strings, declared as public static fields that are not final.
	 */
	public static String LIKE = "Like Review";
	public static String BEENTHERE = "Been There";
	public static String FAV = "Fav Restaurant";
	public static String EDIT = "edit profile";
	public static String EDIT_PHOTO = "edit photo";
	public static String LOGOUT = "logout";
	public static String RATE = "Rate Restaurant";
	public static String REPORT = "Report Error";
	public static String DELETE_CHECKIN = "delete checkin";
	public static String MARK_ORDERED_DELIVERED = "mark_ordered_delivered";
	public static String MARK_USER_PREFERRED_ITEM_TAGS = "mark_user_preferred_item_tags";
	public static String USER_DELIVERY_FEEDBACK = "user_delivery_feedback";
	public static String LIKECHECKIN = "like checkin";
	public static String ADD_CHECKIN_COMMENT= "add checkin comment";
	public static String MORE_COMMENT = "more comment";
	public static String DELETE_COMMENT = "delete comment";
	public static String LOG_EXCEPTION = "log_exception";
	public static String LIKES = "get likes";
	public static String ADD_COMMENT = "add comment";
	public static String ADD_MREPLY = "add reply";
	public static String NOTIFICATIONS_GLANCED = "notifications_read";
	public static String REVIEW = "Review Restaurant";
	public static String DELETE_REVIEW = "delete review";
	public static String REGISTER = "register";
	public static String DISMISSED_RATING_DIALOG = "dismissed_rating_dialog";
	public static String LIKEREVIEW = "like review";
	public static String SUGGEST_RESTAURANT = "suggest restaurant";
	public static String ADD_USER_ADDRESS = "add_user_address";
	public static String DELETE_USER_ADDRESS = "delete_user_address";
	public static String DELETE_VENDOR_ADDRESS = "delete_vendor_address";
	public static String SAVE_OFFER = "save an offer";
	public static String DELETE_CARD = "delete card";
	public static String EDIT_CARD = "edit card";
	public static String FAVORITE_CARD = "favorite card";
	public static String LIKEEXPERT_STORY = "like expert story";
	public static String ADD_EXPERT_STORY_COMMENT = "add expert story comment";
	public static String CANCEL_TABLE_BOOKING = "CANCEL_TABLE_BOOKING";
	public static String SENDUSERINFO = "send user info";
	public static String WISHLIST = "Wishlist Restaurant";

	public static Response getPostResponse(String url,
										   RequestBody requestBody) throws Exception {
		return getPostResponse(url, requestBody, null);
	}

	/**
	 * A "?" is added only when the URL has none, so "a/b.json" becomes "a/b.json?" followed by the
	 * locale parameters. Caller headers are added after the defaults, and addHeader does not
	 * replace an existing header with the same name. Without a body, the builder keeps its default
	 * GET method.
	 */
	public static Response getPostResponse(String url,
										   RequestBody requestBody, @Nullable Map<String, String> headers) throws Exception {
		url = (url.contains("?") ? url : (url + "?"));
		Request.Builder request = new Request.Builder().url(url + NetworkUtils.getLocaleParams());
		ApiHttpClient.addDefaultHeaders(request);
		if (headers != null && headers.size() > 0) {
			Set<String> keys = headers.keySet();
			for (String key : keys) {
				request.addHeader(key, headers.get(key));
			}
		}
		if (requestBody != null)
			request.post(requestBody);
		Request req = OkHttp3Instrumentation.build(request);
		return ApiHttpClient.execute(req);
	}

	public static Object[] postGsonRequest(String url,
			FormBody requestBody, String appVersion) {
		// This default is returned unchanged when the request or parsing throws, so callers always
		// get a two-element array.
		Object[] response = { "failed", ResourceUtils.getString(R.string.could_not_connect) };
		try {
			Response res = null;
			ZUtil.ZLog("url", url);
			res = getPostResponse(url, requestBody);

			response = checkPostGsonResponse(res);
		} catch (Exception e) {
			CrashlyticsLogger.logException(e);
			return response;
		}
		return response;
	}

	/**
	 * Returns {status, message} from the parsed body. ret starts as "failed" plus the
	 * could-not-connect text and is overwritten only after parsing succeeds. A null parse result
	 * throws on getStatus, so the default is returned.
	 */
	private static String[] checkPostGsonResponse(Response response) {
		String msg = ResourceUtils.getString(R.string.could_not_connect);
		String[] ret = {"failed", msg};
		InputStream stream = null;
		try {
			stream = NetworkUtils.openBody(response);

			GsonGenericResponseObject gsonGenericResponseObject = OrderGsonParser.parsePostGsonResponse(stream);
			String stat = gsonGenericResponseObject.getStatus();
			msg = gsonGenericResponseObject.getMessage();
			ret[0] = stat;
			ret[1] = msg;

			// The stream is closed here on success; the outer catch closes it on failure.
			try {
				stream.close();
			} catch (Exception e) {
				CrashlyticsLogger.logException(e);
			}

		} catch (Exception e) {
			CrashlyticsLogger.logException(e);
			closeQuietly(stream);
			return ret;
		}
		return ret;
	}



	/**
	 * Returns three elements: on success, the map of four parsed values followed by two empty
	 * strings; otherwise {"failed", "", null}. Hashtable rejects null values, so any missing field
	 * throws inside the try. The failure array stays intact, because the map is stored only after
	 * all four puts.
	 */
	public static Object[] checkDhResponse(Response response) {
		Object[] resStream = {"failed", "", null};
		Hashtable<String, Object> retrieved = new Hashtable<String, Object>();

		InputStream stream = null;
		try {
			stream = NetworkUtils.openBody(response);
			DhGsonResponseObject gsonObject = OrderGsonParser.parseDhGsonResponseObject(stream);
			retrieved.put("composite", gsonObject.getComposite());
			retrieved.put("server_checksum", gsonObject.getServerChecksum());
			retrieved.put("secret", gsonObject.getSecret());
			retrieved.put("envelop", gsonObject.getEnvelope());
			resStream[0] = retrieved;
			resStream[1] = "";
			resStream[2] = "";
		} catch (Exception e) {
			CrashlyticsLogger.logException(e);
		} finally {
			closeQuietly(stream);
		}
		return resStream;
	}




	/**
	 * Null-safe close that logs instead of throwing, so it can be called from catch and finally
	 * blocks.
	 */
	private static void closeQuietly(InputStream stream) {
		if (stream == null) return;
		try {
			stream.close();
		} catch (Exception e) {
			CrashlyticsLogger.logException(e);
		}
	}

	public static void Initialize(Context context){
	}
}
