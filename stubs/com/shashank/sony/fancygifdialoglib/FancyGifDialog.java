// Stand-in for the FancyGifDialog library, which no registry serves: a plain dialog with a
// picture, a title, a message and two buttons.
package com.shashank.sony.fancygifdialoglib;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FancyGifDialog {

    public static class Builder {
        private final Activity activity;
        private String title;
        private String message;
        private String positiveBtnText;
        private String negativeBtnText;
        private String positiveBtnBackground;
        private String negativeBtnBackground;
        private int gifResource;
        private boolean cancellable;
        private FancyGifDialogListener positiveListener;
        private FancyGifDialogListener negativeListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveBtnText(String text) {
            this.positiveBtnText = text;
            return this;
        }

        public Builder setNegativeBtnText(String text) {
            this.negativeBtnText = text;
            return this;
        }

        public Builder setPositiveBtnBackground(String color) {
            this.positiveBtnBackground = color;
            return this;
        }

        public Builder setNegativeBtnBackground(String color) {
            this.negativeBtnBackground = color;
            return this;
        }

        public Builder setGifResource(int gifResource) {
            this.gifResource = gifResource;
            return this;
        }

        public Builder isCancellable(boolean cancellable) {
            this.cancellable = cancellable;
            return this;
        }

        public Builder OnPositiveClicked(FancyGifDialogListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder OnNegativeClicked(FancyGifDialogListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /** Makes the dialog and shows it. */
        public void build() {
            // The dialog is a plain layout built in code, and the gif resource is shown as a still
            // image instead of being animated as in the library.
            Dialog dialog = new Dialog(activity);
            dialog.setCancelable(cancellable);
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            ImageView gif = new ImageView(activity);
            gif.setImageResource(gifResource);
            layout.addView(gif);
            TextView titleView = new TextView(activity);
            titleView.setText(title);
            layout.addView(titleView);
            TextView messageView = new TextView(activity);
            messageView.setText(message);
            layout.addView(messageView);
            LinearLayout buttons = new LinearLayout(activity);
            buttons.addView(button(dialog, negativeBtnText, negativeBtnBackground, negativeListener));
            buttons.addView(button(dialog, positiveBtnText, positiveBtnBackground, positiveListener));
            layout.addView(buttons);
            dialog.setContentView(layout);
            dialog.show();
        }

        private Button button(final Dialog dialog, String text, String background, final FancyGifDialogListener listener) {
            Button button = new Button(activity);
            button.setText(text);
            button.setBackgroundColor(Color.parseColor(background));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnClick();
                    }
                    dialog.dismiss();
                }
            });
            return button;
        }
    }
}
