package com.app.core.base;

import androidx.fragment.app.Fragment;

/**
 * The fragments that BaseActivity keeps by id and shows one at a time.
 */
public class BaseFragment extends Fragment {
}
