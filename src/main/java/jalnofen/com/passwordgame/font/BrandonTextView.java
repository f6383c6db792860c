/*
 * Text view that draws in one of ten styles of a font family, each stored as its own file under
 * fonts/ in the assets. A style is chosen by an int from 0 to 9: from the brandonTypeface layout
 * attribute, from setBrandonTypeface at run time, or by callers of the static getBrandon. Each
 * style is loaded on first use into a static field of Brandon and shared by all views afterwards.
 * Views built without attributes, and any value outside 0 to 9, get the regular style; the layout
 * editor's edit mode skips font loading.
 */
package jalnofen.com.passwordgame.font;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import jalnofen.com.passwordgame.R;

public class BrandonTextView extends TextView {
    public BrandonTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            parseAttributes(null);
        }
    }

    public BrandonTextView(Context context, AttributeSet attrs)    {
        super(context, attrs);
        if (!isInEditMode()) {
            parseAttributes(attrs);
        }
    }

    public BrandonTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (!isInEditMode()) {
            parseAttributes(attrs);
        }
    }

    private void parseAttributes(AttributeSet attrs) {
        int typeface;
        if (attrs == null){
            typeface = Brandon.BRANDON_REGULAR;
        } else {
            TypedArray values = getContext().obtainStyledAttributes(attrs, R.styleable.BrandonTextView);
            // A missing value gives BRANDON_REGULAR (6). The raw int goes straight into the switch
            // below.
            typeface = values.getInt(R.styleable.BrandonTextView_brandonTypeface, Brandon.BRANDON_REGULAR);
            // Recycling returns the array for reuse, so the value is read first.
            values.recycle();
        }
        setTypeface(getBrandon(typeface));
    }

    /**
     * Changes the style after creation, with the same mapping and fallback as the attribute; for
     * example, 3 gives the light italic file.
     */
    public void setBrandonTypeface(int typeface){
        setTypeface(getBrandon(typeface));
    }

    private Typeface getBrandon(int typeface){
        return getBrandon(getContext(), typeface);
    }

    /**
     * Each case checks its own cache slot, loads the file from the given context's assets only
     * when that slot is empty, and returns the cached object, so a second request for the same
     * style needs no file access. For example, 4 loads fonts/Brandon_med.otf once, and every later
     * 4 returns that same Typeface.
     */
    public static Typeface getBrandon(Context context, int typeface){
        switch (typeface) {
            case Brandon.BRANDON_BOLD:
                if (Brandon.sBrandonBold == null) {
                    Brandon.sBrandonBold = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_bld.otf");
                }
                return Brandon.sBrandonBold;
            case Brandon.BRANDON_BOLD_ITALIC:
                if (Brandon.sBrandonBoldItalic == null){
                    Brandon.sBrandonBoldItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_bld_it.otf");
                }
                return Brandon.sBrandonBoldItalic;
            case Brandon.BRANDON_LIGHT:
                if (Brandon.sBrandonLight == null){
                    Brandon.sBrandonLight = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_light.otf");
                }
                return Brandon.sBrandonLight;
            case Brandon.BRANDON_LIGHT_ITALIC:
                if (Brandon.sBrandonLightItalic == null){
                    Brandon.sBrandonLightItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_light_it.otf");
                }
                return Brandon.sBrandonLightItalic;
            case Brandon.BRANDON_MEDIUM:
                if (Brandon.sBrandonMedium == null){
                    Brandon.sBrandonMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_med.otf");
                }
                return Brandon.sBrandonMedium;
            case Brandon.BRANDON_MEDIUM_ITALIC:
                if (Brandon.sBrandonMediumItalic == null){
                    Brandon.sBrandonMediumItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_med_it.otf");
                }
                return Brandon.sBrandonMediumItalic;
            case Brandon.BRANDON_REGULAR:
                if (Brandon.sBrandonRegular == null){
                    Brandon.sBrandonRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_reg.otf");
                }
                return Brandon.sBrandonRegular;
            case Brandon.BRANDON_REGULAR_ITALIC:
                if (Brandon.sBrandonRegularItalic == null){
                    Brandon.sBrandonRegularItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_reg_it.otf");
                }
                return Brandon.sBrandonRegularItalic;
            case Brandon.BRANDON_THIN:
                if (Brandon.sBrandonThin == null){
                    Brandon.sBrandonThin = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_thin.otf");
                }
                return Brandon.sBrandonThin;
            case Brandon.BRANDON_THIN_ITALIC:
                if (Brandon.sBrandonThinItalic == null){
                    Brandon.sBrandonThinItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_thin_it.otf");
                }
                return Brandon.sBrandonThinItalic;

            // Any other value, such as 10 or -1, falls back to regular and shares the cache slot
            // of case 6, so both paths return one object.
            default:
                if (Brandon.sBrandonRegular == null){
                    Brandon.sBrandonRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_reg.otf");
                }
                return Brandon.sBrandonRegular;
        }
    }





    /**
     * The int codes for the styles; values read from the attribute or passed in are compared
     * against them directly, and each code must stay unique for the switch to compile.
     */
    public static class Brandon{
        public final static int BRANDON_BOLD = 0;
        public final static int BRANDON_BOLD_ITALIC = 1;
        public final static int BRANDON_LIGHT = 2;
        public final static int BRANDON_LIGHT_ITALIC = 3;
        public final static int BRANDON_MEDIUM = 4;
        public final static int BRANDON_MEDIUM_ITALIC = 5;
        public final static int BRANDON_REGULAR = 6;
        public final static int BRANDON_REGULAR_ITALIC = 7;
        public final static int BRANDON_THIN = 8;
        public final static int BRANDON_THIN_ITALIC = 9;

        /**
         * One cache slot per style, null until that style is first asked for; because they are
         * static, they outlive any one view or context.
         */
        private static Typeface sBrandonBold;
        private static Typeface sBrandonBoldItalic;
        private static Typeface sBrandonLight;
        private static Typeface sBrandonLightItalic;
        private static Typeface sBrandonMedium;
        private static Typeface sBrandonMediumItalic;
        private static Typeface sBrandonRegular;
        private static Typeface sBrandonRegularItalic;
        private static Typeface sBrandonThin;
        private static Typeface sBrandonThinItalic;
    }
}
