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
 * Page 3 of GuideActivity: the page's picture. Its title and message are shown by the activity.
 */
public class GuideFragment3 extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentGuideBinding binding = FragmentGuideBinding.inflate(inflater, container, false);
        binding.guideImage.setImageResource(R.drawable.bg_guide_3);
        return binding.getRoot();
    }
}
