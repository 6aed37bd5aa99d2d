/*
 * Stand-in for MultiImageSelector (me.nereo.multi_image_selector.MultiImageSelectorActivity): lists
 * the device's images (MediaStore, newest first) plus any paths given in "default_list", each
 * with a thumbnail and a check box. Extras: "max_select_count" (default 9), "select_count_mode"
 * (0 = one image, returned on tap; 1 = several, returned by "完成"). The chosen paths come back
 * as RESULT_OK with the ArrayList<String> extra "select_result". Built in code, no resources.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity {

    /**
     * This stub reads only the count, mode and default-list extras; the library's show_camera
     * extra, which puts a camera tile in front of the images, has no effect here.
     */
    private static final String EXTRA_SELECT_COUNT = "max_select_count";
    private static final String EXTRA_SELECT_MODE = "select_count_mode";
    private static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    private static final String EXTRA_RESULT = "select_result";
    public static final int MODE_MULTI = 1;

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private int max;
    private boolean multi;
    private Button done;
    private int thumb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        max = getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9);
        multi = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_MULTI;
        thumb = Math.round(64 * getResources().getDisplayMetrics().density);
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
        if (given != null) {
            images.addAll(given);
            selected.addAll(given.subList(0, Math.min(given.size(), max)));
        }
        loadMediaStore();

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(this);
        title.setText(images.isEmpty() ? "没有图片" : "图片");
        title.setTextSize(18);
        int pad = thumb / 4;
        title.setPadding(pad, pad, pad, pad);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        if (multi) {
            bar.addView(done);
        }
        root.addView(bar);

        // This stub shows a plain list, with no folder picker; the library shows the images in a
        // grid that can be filtered by folder.
        final ListView list = new ListView(this);
        final Rows rows = new Rows();
        list.setAdapter(rows);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                if (!multi) {
                    ArrayList<String> one = new ArrayList<>();
                    one.add(path);
                    finishWith(one);
                } else if (selected.remove(path)) {
                    rows.notifyDataSetChanged();
                } else if (selected.size() >= max) {
                    Toast.makeText(MultiImageSelectorActivity.this, "最多选择" + max + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    selected.add(path);
                    rows.notifyDataSetChanged();
                }
                showCount();
            }
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        showCount();
    }

    private void loadMediaStore() {
        try (Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (c != null && c.moveToNext()) {
                String path = c.getString(0);
                if (path != null && !images.contains(path) && new File(path).exists()) {
                    images.add(path);
                }
            }
        } catch (RuntimeException e) {
            // No access to the media store (e.g. permission refused): only the given files.
        }
    }

    private void showCount() {
        done.setText("完成(" + selected.size() + "/" + max + ")");
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, paths));
        finish();
    }

    private Bitmap decode(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        o.inSampleSize = 1;
        while (o.outWidth / (o.inSampleSize * 2) >= thumb && o.outHeight / (o.inSampleSize * 2) >= thumb) {
            o.inSampleSize *= 2;
        }
        o.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, o);
    }

    private class Rows extends BaseAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(MultiImageSelectorActivity.this);
                row.setGravity(Gravity.CENTER_VERTICAL);
                ImageView img = new ImageView(MultiImageSelectorActivity.this);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                row.addView(img, new LinearLayout.LayoutParams(thumb, thumb));
                CheckBox box = new CheckBox(MultiImageSelectorActivity.this);
                box.setClickable(false);
                box.setFocusable(false);
                row.addView(box, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            String path = images.get(position);
            ((ImageView) row.getChildAt(0)).setImageBitmap(decode(path));
            CheckBox box = (CheckBox) row.getChildAt(1);
            box.setText(new File(path).getName());
            box.setChecked(selected.contains(path));
            return row;
        }
    }
}
