// Stand-in for the CircleMenu library (not served by any registry): told which sub-button was tapped.
package com.hitomi.cmlibrary;

public interface OnMenuSelectedListener {
    void onMenuSelected(int index);
}
