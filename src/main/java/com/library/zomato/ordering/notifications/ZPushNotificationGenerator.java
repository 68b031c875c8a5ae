/*
 * Builds and posts one tray notification for online-order updates from a Notification2 payload.
 * generateNotification saves the payload in a field and, if it has a subject thumb, preloads that
 * image into mNotificationImage before calling showNotification from the loader callback.
 * showNotification starts async receipt tracking for the group id, then builds and posts a
 * notification only when the payload url equals "delivery". Tracking failures are retried through
 * a retryCount shared by every request from this instance. Two order actions make the notification
 * ongoing and schedule an alarm that broadcasts to a cancel receiver after a delay.
 */
package com.library.zomato.ordering.notifications;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.utils.ZUtil;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.zomato.commons.image.ImageLoader;
import com.zomato.commons.resources.ResourceUtils;
import com.zomato.zdatakit.notifications.Notification2;

@Deprecated
public class ZPushNotificationGenerator {
	/*
	 * PUBLIC CONSTANTS
	 */
	
	/*
	 *  NOTIFICATION IDs
	 */
	public static final int ONLINE_ORDERING_NOTIFICATION_ID = 300;

	
	/*
	 * NOTIFICATION ACTIONS
	 */

	public static final String NOTIFICATION_IS_DELIVERED_ACTION_TEXT = "DELIVERY_CRYSTAL_ORDER_UPDATE";
	
	/*
	 * VARIABLES
	 */
	private SharedPreferences prefs;
	
	/**
	 * Last built notification; its flags are changed after build() and before notify().
	 */
	Notification mNotification;
	
	Context context;
	
	/**
	 * Payload saved by generateNotification and read later by showNotification, which may run from
	 * the image loader callback.
	 */
	Notification2 notificationObject;
	
	int width;
	
	/**
	 * Bitmap from the thumb preload. A value left from an earlier call is not used when the new
	 * payload has no thumb, because the big-picture check also requires a non-blank thumb.
	 */
	Bitmap mNotificationImage;
	
	/**
	 * Retries made since the last successful tracking call; reset to 0 on success and shared by
	 * all tracking requests from this instance.
	 */
	int retryCount = 0;

	public ZPushNotificationGenerator(Context context) {
		this.context = context;
		
	}
	
	/**
	 * When a subject thumb is present, the notification is posted only from the preload callback, on
	 * either failure or completion. Otherwise it is posted at once.
	 */
	public void generateNotification(Notification2 notificationObject)
	{
		
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		width = windowManager.getDefaultDisplay().getWidth();

		this.notificationObject = notificationObject;

		// With a thumb, posting waits for the preload to fail or complete; otherwise it happens at
		// once.
		if (!TextUtils.isEmpty(notificationObject.getSubjectThumb())) {
			ImageLoader.preload(context, notificationObject.getSubjectThumb(), new ImageLoader.ImageLoadingListener() {

				@Override
				public void onLoadingStarted(View arg0) {
					// Cleared when the load starts, so a failed load leaves no earlier bitmap and
					// the big-text style is chosen.
					mNotificationImage = null;
				}

				@Override
				public void onLoadingFailed(View arg0) {
					showNotification();
				}

				@Override
				public void onLoadingComplete(View arg0, Bitmap bitmap) {
					mNotificationImage = bitmap;

					showNotification();
				}
			});	
		}
		else
		{
			showNotification();
		}

	}

	
	private void showNotification()
	{
		Notification2 notificationObject = this.notificationObject;
		
		// Tracking is skipped only when the group id equals the empty string.
		if(notificationObject != null && !"".equals(notificationObject.getGroupId()))
	  	  	{
				
				trackNotification(notificationObject.getGroupId());  // tracks the notification when the notification is shown on the tray
	  	  	}
		
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				context);
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The large icon is decoded from the app icon resource on every call, and an empty title
		// falls back to the SDK's string resource.
		mBuilder.setSmallIcon(OrderSDK.getInstance().getNotification_icon())
				.setLargeIcon(
						BitmapFactoryInstrumentation.decodeResource(context.getResources(),
								OrderSDK.getInstance().getApp_icon()))
				.setContentTitle(TextUtils.isEmpty(notificationObject.getTitle())? // In case we do not have a title
									ResourceUtils.getString(R.string.ordersdk_zomato)
								:	notificationObject.getTitle())
				.setOnlyAlertOnce(true)
				.setTicker(parseStringForNotification(notificationObject));

		// The url must be non-blank, and only the exact value "delivery" leads to a post; any
		// other url builds nothing.
		if (notificationObject.getUrl() != null
				&& notificationObject.getUrl().trim().length() > 0) {
			String url = notificationObject.getUrl();
			if (url.equals("delivery")) {
				mBuilder.setContentText(parseStringForNotification(notificationObject));
				
				
				// Without a non-blank target the notification gets no content intent, so tapping
				// it opens nothing.
				if (notificationObject.getTarget() != null
							&& notificationObject.getTarget().trim().length() > 0) {
					Intent intent = getPushNotificationIntentToDeeplinkRouter(notificationObject);
					PendingIntent pendingIntent = PendingIntent.getActivity(
							context, 0, intent,
							Intent.FLAG_ACTIVITY_NEW_TASK);
					mBuilder.setContentIntent(pendingIntent);
				}
				
				// Styles, max priority and DEFAULT_ALL (sound, vibration, lights) are applied only
				// on Jelly Bean and above; older devices get the plain builder output.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
					//Big picture style when an image was loaded and a thumb is set, big text style otherwise
					if
					(
							mNotificationImage != null 
							&& 
							notificationObject.getSubjectThumb() != null && notificationObject.getSubjectThumb().trim().length() > 0
					)
						mBuilder.setStyle(new NotificationCompat.BigPictureStyle()
						.bigPicture(mNotificationImage).setSummaryText(parseStringForNotification(notificationObject)));
					else
						//Notification with a BigText Style
						mBuilder.setStyle(new NotificationCompat.BigTextStyle()
							.bigText(parseStringForNotification(notificationObject)));

					mBuilder.setPriority(Notification.PRIORITY_MAX);

					mBuilder.setDefaults(Notification.DEFAULT_ALL);
				}
				
				mNotification = mBuilder.build();
				
				// Both actions are matched case-insensitively, and they make the notification
				// ongoing so the user cannot swipe it away.
				if(notificationObject.getAction().equalsIgnoreCase("WAITING_FOR_RESTAURANT") || notificationObject.getAction().equalsIgnoreCase("DELIVERY_ORDER_PLACED"))
				{
					// Ongoing notification that is removed again after 5 minutes
					mNotification.flags |=  Notification.FLAG_NO_CLEAR
							| Notification.FLAG_ONGOING_EVENT;
					
					// 300000 ms, with the shared id passed as the alarm's type extra.
					thisNotificationWillSelfDistructIn(300000, ONLINE_ORDERING_NOTIFICATION_ID);
				}
				else
				mNotification.flags |=  Notification.FLAG_AUTO_CANCEL;
			
				mNotificationManager.notify(ONLINE_ORDERING_NOTIFICATION_ID, mNotification);
			}
		}
	}
	
	private void trackNotification(String groupId) {
		fireNotificationTrackingAsync(groupId, NotificationReceivedAsync.ACTION_RECEIVED);
	}
	
	/**
	 * Success means the first result equals "success", ignoring case. Any other outcome starts the
	 * request again while retryCount is below 3 and increments it, so a run of failures stops once
	 * the count reaches 3.
	 */
	private void fireNotificationTrackingAsync(final String groupID, final String actionString)
	{
		(new NotificationReceivedAsync(groupID,actionString){

			@Override
			protected void onFinish(Object[] results) {
				if (results != null && results.length > 0
						&& ((String) results[0]).equalsIgnoreCase("success")) {
					retryCount =0;	
				}
				else
				{
					if(retryCount < 3)
					{
						fireNotificationTrackingAsync(groupID,actionString);
						
						retryCount++;
					}
				}
				
			}}).startAsync();
		
	}

	/**
	 * The target goes in the "uri" extra and the group id in "group_id"; "zpush" and
	 * "isSourceInApp" are both set to true.
	 */
	public Intent getPushNotificationIntentToDeeplinkRouter(
			Notification2 notification) {
		// The app's router is named rather than imported: this library sits below the app.
		Intent resultIntent = new Intent().setClassName(context, "com.application.zomato.activities.DeepLinkRouter");
		resultIntent.putExtra("isSourceInApp", true);
		resultIntent.putExtra("uri", notification.getTarget());
		resultIntent.putExtra("group_id", notification.getGroupId());
		resultIntent.putExtra("zpush", true);
		
		return resultIntent;
	}

	
	/**
	 * Cancels by id; passing ONLINE_ORDERING_NOTIFICATION_ID removes whatever this class last
	 * posted.
	 */
	public void removeNotification(int notificationID)
	{
		NotificationManager mNotificationManager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);

		mNotificationManager.cancel(notificationID);
	}
	
	/**
	 * Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every call, so
	 * AlarmManager replaces any pending alarm and only the latest deadline fires. RTC_WAKEUP fires
	 * at wall-clock now plus duration, even if the device is asleep.
	 */
	public void thisNotificationWillSelfDistructIn(long duration, int type)
	{
		Intent intent = new Intent(context, NotificationCancelBroadcastReceiver.class);
		intent.putExtra("type", type);
		PendingIntent pi = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

		AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		am.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + duration, pi);
		
	
	}
	
	/**
	 * @param nfo Notification Object for which the summary is to be generated .
	 * @return Returns the display text with all '|' separators removed.
	 */
	public static String parseStringForNotification(Notification2 nfo) {
		String summary = "";
		if (nfo != null) {
			ZUtil.ZLog("NotificationSummary", nfo.getDisplayText());
			// split takes a regex, so the pipe is escaped to split on a literal '|'. Joining the
			// pieces drops the separators: "Order|placed" gives "Orderplaced". A null nfo yields
			// the empty string.
			String strs[] = nfo.getDisplayText().split("\\|");
			for (int i = 0; i < strs.length; ++i)
				summary += strs[i];
		}

		return summary;
	}
}
