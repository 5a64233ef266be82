// Stand-in for PictureSelector's gallery and camera screens (stubs/): lists the images (or videos)
// in the gallery folder, the system property laywer.gallery.dir, by default the app's external
// Pictures folder; the first ones up to the maximum start checked, and the confirm button returns
// the checked files. With compression asked for, an image's compressed path is the file itself.
// The camera returns the newest image of the folder as the photo taken.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    static final String MIME_TYPE = "mimeType";
    static final String CAMERA = "camera";
    static final String THEME = "theme";
    static final String MAX = "maxSelectNum";
    static final String MIN = "minSelectNum";
    static final String SINGLE = "single";
    static final String GIF = "gif";
    static final String COMPRESS = "compress";
    private static final List<String> IMAGES = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "gif");
    private static final List<String> VIDEOS = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov");

    private final List<File> files = new ArrayList<>();
    private boolean video;
    private ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent in = getIntent();
        if (in.getIntExtra(THEME, 0) != 0) {
            setTheme(in.getIntExtra(THEME, 0));
        }
        super.onCreate(savedInstanceState);
        video = in.getIntExtra(MIME_TYPE, PictureMimeType.ofImage()) == PictureMimeType.ofVideo();
        loadGallery(in.getBooleanExtra(GIF, true));
        if (in.getBooleanExtra(CAMERA, false)) {
            File newest = null;
            for (File f : files) {
                if (newest == null || f.lastModified() > newest.lastModified()) {
                    newest = f;
                }
            }
            if (newest != null) {
                ArrayList<LocalMedia> shot = new ArrayList<>();
                shot.add(new LocalMedia(newest.getAbsolutePath(), null));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT, shot));
            }
            finish();
            return;
        }
        final int max = in.getBooleanExtra(SINGLE, false) ? 1 : in.getIntExtra(MAX, 9);
        final int min = Math.max(1, in.getIntExtra(MIN, 1));
        List<String> names = new ArrayList<>();
        for (File f : files) {
            names.add(f.getName());
        }
        list = new ListView(this);
        list.setChoiceMode(max == 1 ? AbsListView.CHOICE_MODE_SINGLE : AbsListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, max == 1 ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_multiple_choice, names));
        // PictureSelector's grid opens with nothing selected unless an earlier selection is passed
        // in.
        for (int i = 0; i < Math.min(max, files.size()); i++) {
            list.setItemChecked(i, true);
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // A pick past the maximum is unchecked again with no message, where PictureSelector
            // refuses it and shows a toast.
            if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
            }
        });
        Button confirm = new Button(this);
        confirm.setText("完成");
        confirm.setOnClickListener(v -> {
            // With too few files checked, the button does nothing, where PictureSelector shows a
            // toast naming the minimum.
            if (list.getCheckedItemCount() >= min) {
                returnChecked();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(confirm);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void loadGallery(boolean gif) {
        String dir = System.getProperty("laywer.gallery.dir");
        File folder = dir != null ? new File(dir) : getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File[] all = folder == null ? null : folder.listFiles();
        if (all == null) {
            return;
        }
        Arrays.sort(all);
        for (File f : all) {
            String name = f.getName().toLowerCase(Locale.ROOT);
            String ext = name.substring(name.lastIndexOf('.') + 1);
            if (f.isFile() && (video ? VIDEOS : IMAGES).contains(ext) && (gif || !"gif".equals(ext))) {
                files.add(f);
            }
        }
    }

    private void returnChecked() {
        boolean compress = getIntent().getBooleanExtra(COMPRESS, false) && !video;
        ArrayList<LocalMedia> picked = new ArrayList<>();
        SparseBooleanArray checked = list.getCheckedItemPositions();
        for (int i = 0; i < files.size(); i++) {
            if (checked.get(i)) {
                String path = files.get(i).getAbsolutePath();
                picked.add(new LocalMedia(path, compress ? path : null));
            }
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(PictureSelector.EXTRA_RESULT, picked));
        finish();
    }
}
