/*
 * Shows a single image whose resource id newInstance passes in the fragment arguments. The image
 * is applied right after the view is inflated and bound.
 */
package net.pelvorio.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.pelvorio.app.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class GuideFragment extends Fragment {

    /**
     * Holds the binding made in onCreateView so onDestroyView can release it.
     */
    Unbinder unbinder;
    @BindView(R.id.imgView)
    ImageView mImgView;

    public static GuideFragment newInstance(int imgId) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt("IMG_ID", imgId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_guide, container, false);
        // Binding must happen before loadImage, which writes into mImgView.
        unbinder = ButterKnife.bind(this, view);
        loadImage();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void loadImage() {
        // Expects the arguments set by newInstance; getInt yields 0 if the key is absent.
        int imgId = getArguments().getInt("IMG_ID");
        mImgView.setImageResource(imgId);
    }
}
