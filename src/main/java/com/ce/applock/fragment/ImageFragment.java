/*
 * Displays a single image file whose path arrives in the newInstance arguments. The path is read
 * in onCreate, which runs before onCreateView, so it is already set when initViews turns it into a
 * file Uri string for ImageUtility.
 */
package com.ce.applock.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ce.applock.R;
import com.ce.applock.common.ImageUtility;

import java.io.File;

public class ImageFragment extends BaseFragment {

    private ImageView intruder;
    private String mImagePath;

    public static ImageFragment newInstance(String pathImage) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        args.putString("file_path", pathImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initModels();
    }

    /**
     * The layout is inflated with no parent, so the layout parameters on the root view in XML are
     * not applied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Inflate layout
        View root = inflater.inflate(R.layout.fragment_image, null);
        initViews(root);
        //Return created view
        return root;
    }

    private void initModels() {
        Bundle args = getArguments();
        if (args != null) {
            mImagePath = args.getString("file_path");
        }
    }

    private void initViews(View view) {
        intruder = view.findViewById(R.id.intruder);
        // Needs a non-null path: new File(null) throws a NullPointerException, which happens when
        // the fragment was created without arguments.
        ImageUtility.loadBitmapFromUri(mActivity, Uri.fromFile(new File(mImagePath)).toString(), intruder);
    }
}
