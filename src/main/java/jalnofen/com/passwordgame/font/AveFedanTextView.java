/*
 * Text view that always draws in the single font loaded from the asset fonts/AveFedan.ttf. Each
 * constructor reads the aveFedanTypeface attribute when attributes are given, but every value,
 * known or not, leads to the same font. The font is loaded once into a static field and shared by
 * every instance afterwards. Nothing is loaded while the view is shown in the layout editor's edit
 * mode.
 */
package jalnofen.com.passwordgame.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import jalnofen.com.passwordgame.R;

public class AveFedanTextView extends TextView {
    public AveFedanTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            parseAttributes(null);
        }
    }

    public AveFedanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            parseAttributes(attrs);
        }
    }

    public AveFedanTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            parseAttributes(attrs);
        }
    }

    private void parseAttributes(AttributeSet attrs) {
        int typeface;
        if (attrs == null){
            typeface = AveFedan.AVE_FEDAN;
        } else {
            TypedArray values = getContext().obtainStyledAttributes(attrs, R.styleable.AveFedanTextView);
            // A missing value gives AveFedan.AVE_FEDAN.
            typeface = values.getInt(R.styleable.AveFedanTextView_aveFedanTypeface, AveFedan.AVE_FEDAN);
            // Recycling hands the array back for reuse, so the value has to be read before this
            // line.
            values.recycle();
        }
        setTypeface(getAveFedan(typeface));
    }

    public void setAveFedanTypeface(int typeface){
        setTypeface(getAveFedan(typeface));
    }

    private Typeface getAveFedan(int typeface){
        return getAveFedan(getContext(), typeface);
    }

    public static Typeface getAveFedan(Context context, int typeface){
        switch (typeface) {
            case AveFedan.AVE_FEDAN:
                // Lazy load: the first request, from whichever context comes first, fills the
                // cache, and later calls reuse it.
                if (AveFedan.sAveFedan == null) {
                    AveFedan.sAveFedan = Typeface.createFromAsset(context.getAssets(), "fonts/AveFedan.ttf");
                }
                return AveFedan.sAveFedan;
            default:
                if (AveFedan.sAveFedan == null) {
                    AveFedan.sAveFedan = Typeface.createFromAsset(context.getAssets(), "fonts/AveFedan.ttf");
                }
                return AveFedan.sAveFedan;
        }
    }





    public static class AveFedan{
        public final static int AVE_FEDAN = 0;

        /**
         * Null until the first request.
         */
        private static Typeface sAveFedan;

    }
}
