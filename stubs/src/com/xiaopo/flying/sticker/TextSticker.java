// Replacement for the StickerView library's TextSticker: text laid out with a StaticLayout from the
// typeface, style, colours, alignment, alpha and spacing set on it; resizeText() lays it out anew.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int padding;
    private String text = "";
    private Typeface typeface = Typeface.DEFAULT;
    private int typeFaceType = Typeface.NORMAL;
    private int textColor = Color.BLACK;
    private int backgroundColor = Color.TRANSPARENT;
    private int alpha = 255;
    private float lineSpacingMultiplier = 1f;
    private Layout.Alignment textAlign = Layout.Alignment.ALIGN_CENTER;
    private StaticLayout layout;

    public TextSticker(@NonNull Context context) {
        this.context = context;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, metrics));
        padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, metrics);
        resizeText();
    }

    /** Lays the text out again; its width is that of the longest line. */
    public TextSticker resizeText() {
        // In the library, resizeText shrinks the text size until the text fits the bounds of the
        // background drawable, while here the text size stays fixed and the sticker's size follows
        // the text.
        Typeface styled = Typeface.create(typeface, typeFaceType);
        int missing = typeFaceType & ~styled.getStyle(); // styles the font has no face for are faked
        textPaint.setTypeface(styled);
        textPaint.setFakeBoldText((missing & Typeface.BOLD) != 0);
        textPaint.setTextSkewX((missing & Typeface.ITALIC) != 0 ? -0.25f : 0);
        float width = 0;
        for (String line : text.split("\n", -1)) width = Math.max(width, textPaint.measureText(line));
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, (int) Math.ceil(width))
                .setAlignment(textAlign).setLineSpacing(0, lineSpacingMultiplier).build();
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        canvas.concat(getMatrix());
        drawText(canvas);
        canvas.restore();
    }

    private void drawText(Canvas canvas) {
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAlpha(Color.alpha(backgroundColor) * alpha / 255);
        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);
        textPaint.setColor(textColor);
        textPaint.setAlpha(Color.alpha(textColor) * alpha / 255);
        canvas.translate(padding, padding);
        layout.draw(canvas);
    }

    @Override
    public int getWidth() {
        return layout.getWidth() + 2 * padding;
    }

    @Override
    public int getHeight() {
        return layout.getHeight() + 2 * padding;
    }

    /** The text as it is drawn, without the matrix. */
    @NonNull
    @Override
    public Drawable getDrawable() {
        // A new bitmap of the rendered text is made on each call, whereas the library returns its
        // background drawable, which has no text on it.
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawText(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /** The text is drawn from its layout; there is no drawable to replace. */
    @Override
    public TextSticker setDrawable(@NonNull Drawable drawable) {
        // The drawable is ignored here, unlike the library's TextSticker, which keeps it as the
        // background drawn behind the text and takes the sticker's size from it.
        return this;
    }

    @NonNull
    @Override
    public TextSticker setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    public int getAlpha() {
        return alpha;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public TextSticker setText(@Nullable String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public TextSticker setTypeface(@Nullable Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public int getTypeFaceType() {
        return typeFaceType;
    }

    public TextSticker setTypeFaceType(int typeFaceType) {
        this.typeFaceType = typeFaceType;
        return this;
    }

    public TextSticker setTextColor(int color) {
        textColor = color;
        return this;
    }

    public TextSticker setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    public TextSticker setTextAlign(@NonNull Layout.Alignment alignment) {
        textAlign = alignment;
        return this;
    }

    public boolean isStrikeThruText() {
        return textPaint.isStrikeThruText();
    }

    public TextSticker setStrikeThruText(boolean strikeThru) {
        textPaint.setStrikeThruText(strikeThru);
        return this;
    }

    public boolean isUnderlineText() {
        return textPaint.isUnderlineText();
    }

    public TextSticker setUnderlineText(boolean underline) {
        textPaint.setUnderlineText(underline);
        return this;
    }

    /** Letter spacing in ems. */
    public float getCharSpacing() {
        return textPaint.getLetterSpacing();
    }

    public TextSticker setCharSpacing(float charSpacing) {
        textPaint.setLetterSpacing(charSpacing);
        return this;
    }

    public float getLineSpacingMultiplier() {
        return lineSpacingMultiplier;
    }

    public TextSticker setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = multiplier;
        return this;
    }
}
