// Stand-in for the CircleMenu library (not served by any registry): a round main button that opens
// and closes a row of round sub-buttons; a tapped sub-button reports its index and closes the menu.
package com.hitomi.cmlibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the CircleMenu library, which animates opening and selection, this stub adds plain image
 * views in a row and switches their visibility at once on each click, so AppTest can tap them by
 * child index.
 */
public class CircleMenu extends LinearLayout {
    private final ImageView mainButton;
    private final List<View> subButtons = new ArrayList<>();
    private OnMenuSelectedListener listener;
    private int openIcon;
    private int closeIcon;
    private boolean open;

    public CircleMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainButton = addButton(0, 0);
        mainButton.setOnClickListener(v -> setOpen(!open));
    }

    public CircleMenu setMainMenu(int color, int openIcon, int closeIcon) {
        this.openIcon = openIcon;
        this.closeIcon = closeIcon;
        ((GradientDrawable) mainButton.getBackground()).setColor(color);
        mainButton.setImageResource(openIcon);
        return this;
    }

    public CircleMenu addSubMenu(int color, int icon) {
        int index = subButtons.size();
        View subButton = addButton(color, icon);
        subButton.setVisibility(GONE);
        subButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMenuSelected(index);
            }
            setOpen(false);
        });
        subButtons.add(subButton);
        return this;
    }

    public CircleMenu setOnMenuSelectedListener(OnMenuSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    private ImageView addButton(int color, int icon) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(color);
        ImageView button = new ImageView(getContext());
        button.setBackground(circle);
        button.setImageResource(icon);
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        button.setPadding(size / 4, size / 4, size / 4, size / 4);
        addView(button, new LayoutParams(size, size));
        return button;
    }

    private void setOpen(boolean open) {
        this.open = open;
        mainButton.setImageResource(open ? closeIcon : openIcon);
        for (View subButton : subButtons) {
            subButton.setVisibility(open ? VISIBLE : GONE);
        }
    }
}
