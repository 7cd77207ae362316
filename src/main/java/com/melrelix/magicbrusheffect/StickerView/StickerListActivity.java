/*
 * Runs the sticker picker, started for a result. A four-column grid shows the drawable ids in
 * stickers through MagicBrushAdapter. A tap returns RESULT_OK with that id and finishes, so the
 * caller gets the id in onActivityResult.
 */
package com.melrelix.magicbrusheffect.StickerView;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.MagicBrushAdapter;
import com.melrelix.magicbrusheffect.R;

import java.util.ArrayList;
import java.util.Arrays;

/** The sticker grid; a tap returns the sticker's drawable id as "stickerID". */
public class StickerListActivity extends Activity {
    /**
     * Static and mutable, so anything added here shows in every later grid; the list order is the
     * grid order.
     */
    public static ArrayList<Integer> stickers = new ArrayList<>(Arrays.asList(R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3, R.drawable.sticker_4));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        grid.setNumColumns(4);
        grid.setAdapter(new MagicBrushAdapter(this, stickers));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast unboxes the Integer so the extra is stored as an int, to be read with
                // getIntExtra.
                setResult(RESULT_OK, new Intent().putExtra("stickerID", (int) stickers.get(position)));
                finish();
            }
        });
        setContentView(grid);
    }
}
