/*
 * Builds a dialog entirely in code: an edit field prefilled with the given text, a row of colour
 * swatches, one radio button per font and an OK button. Every edit of the text goes straight to
 * listener.onTextChanged. OK passes the final text, chosen colour, chosen font file and a nanoTime
 * string to onTextAdded, then closes the dialog.
 */
package com;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melrelix.magicbrusheffect.Activities.MagicEditingActivity;

/** Asks for a text, its colour and its font (a file in assets/fonts). */
public class TextInputDialog extends Dialog {
    public static int[] COLORS = {Color.BLACK, Color.RED, Color.GREEN, Color.BLUE};
    public static String[] FONTS = {"DejaVuSansMono.ttf", "DejaVuSerif-Italic.ttf"};
    /**
     * Starts at the first colour, so pressing OK without tapping a swatch still passes a colour.
     */
    public int color = COLORS[0];

    public TextInputDialog(Context context, String text, final MagicEditingActivity.TextListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText editText = new EditText(context);
        editText.setText(text);
        editText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                listener.onTextChanged(s.toString());
            }

            public void afterTextChanged(Editable s) {
            }
        });
        root.addView(editText);
        LinearLayout colorRow = new LinearLayout(context);
        for (final int c : COLORS) {
            View swatch = new View(context);
            swatch.setBackgroundColor(c);
            swatch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The tapped colour is kept for OK and previewed on the edit field at once.
                    color = c;
                    editText.setTextColor(c);
                }
            });
            // Width 0 with weight 1 gives each swatch an equal share of the row; each is 80 pixels
            // tall.
            colorRow.addView(swatch, new LinearLayout.LayoutParams(0, 80, 1));
        }
        root.addView(colorRow);
        final RadioGroup fontGroup = new RadioGroup(context);
        for (int i = 0; i < FONTS.length; i++) {
            RadioButton rb = new RadioButton(context);
            // Each button's id is its index plus 1, and OK subtracts 1 again; for example, the
            // second button has id 2 and selects FONTS[1].
            rb.setId(i + 1);
            rb.setText(FONTS[i]);
            fontGroup.addView(rb);
        }
        // Preselecting id 1 means a font is always checked at OK, since a user cannot clear a
        // radio group.
        fontGroup.check(1);
        root.addView(fontGroup);
        Button ok = new Button(context);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The fourth argument is System.nanoTime as a string, taken when OK is pressed.
                listener.onTextAdded(editText.getText().toString(), color, FONTS[fontGroup.getCheckedRadioButtonId() - 1], String.valueOf(System.nanoTime()));
                dismiss();
            }
        });
        root.addView(ok);
        setContentView(root);
    }
}
