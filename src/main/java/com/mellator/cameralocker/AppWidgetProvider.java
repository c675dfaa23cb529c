/*
 * Supplies the home-screen widget's click targets. On each update it binds the two buttons of the
 * widget1 layout to pending intents that open WidgetPhotoCapture and VideocameraActivity, then
 * pushes the views to every widget id it was given.
 */
package com.mellator.cameralocker;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.Arrays;

public class AppWidgetProvider extends android.appwidget.AppWidgetProvider {
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		final int N = appWidgetIds.length;
		Log.i("ExampleWidget", "Updating widgets " + Arrays.toString(appWidgetIds));
		for (int i = 0; i < N; i++) {
			int appWidgetId = appWidgetIds[i];
			Intent photointent = new Intent(context,WidgetPhotoCapture.class);
			// Both pending intents use request code 0 and no flags. They stay distinct because
			// their intents name different target classes.
			PendingIntent photopendingIntent = PendingIntent.getActivity(context, 0, photointent, 0);
			
			Intent videointent = new Intent(context,VideocameraActivity.class);
			PendingIntent videopendingIntent = PendingIntent.getActivity(context, 0, videointent, 0);
			
			RemoteViews views = new RemoteViews(context.getPackageName(),R.layout.widget1);
			views.setOnClickPendingIntent(R.id.button1, photopendingIntent);
			views.setOnClickPendingIntent(R.id.button2, videopendingIntent);
			appWidgetManager.updateAppWidget(appWidgetId, views);
		}
	}
}
