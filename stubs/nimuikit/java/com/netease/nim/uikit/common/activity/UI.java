// Stand-in for the NetEase UIKit: base activity of the UIKit screens.
package com.netease.nim.uikit.common.activity;

import android.support.v7.app.AppCompatActivity;

public class UI extends AppCompatActivity {
}
