/*
 * Inflates the guide layout without attaching it, since the fragment manager adds the root to the
 * container, and fills its image from pictureRes, the one hook subclasses override to pick another
 * drawable.
 */
package com.cytedex.decibel.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cytedex.decibel.R;
import com.cytedex.decibel.databinding.FragmentGuideBinding;

/**
 * Page 1 of GuideActivity: the page's picture. Its title and message are shown by the activity.
 * Pages 2 and 3 are this page with their own picture.
 */
public class GuideFragment1 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentGuideBinding binding = FragmentGuideBinding.inflate(inflater, container, false);
        binding.guideImage.setImageResource(pictureRes());
        return binding.getRoot();
    }

    /**
     * Read inside onCreateView, so an override sees no view yet and should only return a drawable
     * id.
     */
    protected int pictureRes() {
        return R.drawable.bg_guide_1;
    }
}
