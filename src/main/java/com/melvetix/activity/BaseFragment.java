/*
 * Empty support-library Fragment subclass serving as a common base for fragments.
 */
package com.melvetix.activity;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment{
}
