/*
 * Shows a full-screen notice that a loyalty reward is complete, over a down-sampled and blurred
 * background image, with a button that closes the screen. Padding and margins are set as fractions
 * of the screen width so the layout scales with the device. When the intent carries extras, the
 * stamp text is filled in from the "loyalty" object and the "res_name" string.
 */
package com.library.zomato.ordering.order;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.data.Loyalty;
import com.library.zomato.ordering.utils.ZUtil;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.zomato.ui.android.baseClasses.BaseAppCompactActivity;

public class LoyaltyComplete extends BaseAppCompactActivity {

    int width,height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ordering_loyalty_complete);

        width = getWindowManager().getDefaultDisplay().getWidth();
        height = getWindowManager().getDefaultDisplay().getHeight();

        ImageView loyalty_complete_background = (ImageView) findViewById(R.id.loyalty_complete_background);

        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode reads only the image bounds into options, without loading pixels,
            // so the sample size can be chosen before the full bitmap is allocated.
            options.inJustDecodeBounds = true;
            Bitmap loyalty_bg_image_bitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.tour_bg, options);

            // The sample size is worked out from the image bounds and the screen size, and the
            // second decode then loads the reduced image in RGB_565, which uses 2 bytes per pixel
            // instead of 4.
            options.inSampleSize = ZUtil.calculateInSampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;

            // Purgeable decoding is requested only below API 21.
            if(Build.VERSION.SDK_INT < 21) {
                options.inPurgeable = true;
            }
            loyalty_bg_image_bitmap = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.tour_bg, options);
            // Scaled to half the screen in each dimension before blurring: for example, a 1080 by
            // 1920 screen gives 540 by 960, a quarter of the pixels.
            loyalty_bg_image_bitmap = Bitmap.createScaledBitmap(loyalty_bg_image_bitmap, width / 2, height / 2, true);
            loyalty_bg_image_bitmap = ZUtil.fastBlur(loyalty_bg_image_bitmap,20);
            loyalty_complete_background.setImageBitmap(loyalty_bg_image_bitmap);
        }catch (OutOfMemoryError error){
            loyalty_complete_background.setBackgroundColor(getResources().getColor(R.color.color_black));
            System.gc();
        }

        // Padding is width/40 and the margins below are width/20: for example, a 1080-pixel-wide
        // screen gives 27 and 54 pixels.
        findViewById(R.id.header_text).setPadding(width/40,width/40,width/40,width/40);
        findViewById(R.id.stamp_text).setPadding(width/40,width/40,width/40,width/40);

        ((RelativeLayout.LayoutParams)findViewById(R.id.divider).getLayoutParams()).setMargins(width/20,0,width/20,0);
        ((RelativeLayout.LayoutParams)findViewById(R.id.dismiss_loyalty_container).getLayoutParams()).setMargins(width / 20, width / 20, width / 20, 0);
        findViewById(R.id.dismiss_loyalty_button).setPadding(0,width/40,0,width/40);

        findViewById(R.id.dismiss_loyalty_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if(bundle!=null){
            // The loyalty count, restaurant name and discount text fill the stamps_earned format
            // string, in that order.
            Loyalty loyalty = (Loyalty) bundle.getSerializable("loyalty");
            String res_name = bundle.getString("res_name");

            TextView stamp_text = (TextView) findViewById(R.id.stamp_text);
            stamp_text.setText(getResources().getString(R.string.stamps_earned,loyalty.getLoyaltyCount(),res_name,loyalty.getLoyaltyDiscountText()));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
