/*
 * Builds a collapsible form section: a clickable title row above a container that callers fill
 * with field views through addField. Tapping the title collapses or expands the section with
 * animation and swaps the chevron icon beside it. Each constructor inflates field_container_layout
 * into this view. In the layout editor nothing is inflated, and the public view fields stay null.
 */
package com.solvavel.commons.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solvavel.ecollectCF.helper.ApplicationHelper;
import com.solvavel.encollect_ugro.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public class CustomContainer extends LinearLayout {
    public ExpandableLayout expandableLayout;
    public TextView title;
    public View line1,line2;
    public LinearLayout mainLayout, questionLayout;
    public Context context;
    public CustomContainer(Context context) {
        super(context);
        this.context = context;
        // Skipped in the layout editor preview; addField checks for the null questionLayout this
        // leaves.
        if (!isInEditMode()) {
            initView(context);
        }


    }
    public CustomContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        if (!isInEditMode()) {
            initView(context);
        }
    }

    public CustomContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        if (!isInEditMode()) {
            initView(context);
        }


    }

    private void initView(Context context) {
        this.setGravity(Gravity.CENTER_VERTICAL);

        // With attachToRoot true, the inflated views are added directly to this layout, and the
        // returned view is this container itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.field_container_layout, this, true);

        title = itemView.findViewById(R.id.txt_section_name);
        // The right chevron is the starting icon, the same one expandView sets.
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_right,0,0,0);
        line1=itemView.findViewById(R.id.line1);
        line2=itemView.findViewById(R.id.line2);
        questionLayout = itemView.findViewById(R.id.question_container);
        mainLayout = itemView.findViewById(R.id.main_layout);
        expandableLayout = itemView.findViewById(R.id.expandable_layout);

        title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // isExpanded gives the current state, so each tap flips it.
                if (expandableLayout.isExpanded()) {
                    collapseView();


                } else {
                    expandView();

                }
            }
        });

    }

    public void addField(View view) {
        if (questionLayout != null) {
            questionLayout.addView(view);
        }
    }

    public void collapseView(){

        // true animates the change; ic_chevron_top marks the collapsed state.
        expandableLayout.collapse(true);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_top,0,0,0);

    }

    public void expandView(){

        expandableLayout.expand(true);
        title.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_right,0,0,0);
    }

    public void setStationName(String headerName, int size) {
        if (title != null) {

            // The font is loaded from assets on every call and then re-created with NORMAL style;
            // the height comes from dimen_40 through ApplicationHelper.mContext, which must be set
            // before this runs.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "font/ProximaNova-Regular.ttf");
            title.setTextSize(size);
            title.setTypeface(font);
            title.setTypeface(Typeface.create(title.getTypeface(), Typeface.NORMAL));
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, (int) ApplicationHelper.mContext.getResources().getDimension(R.dimen.dimen_40));
            title.setLayoutParams(params);
            title.setText(headerName);
        }

        // An empty header hides the title and both divider lines; headerName must not be null
        // here.
        if(headerName.equals("")){
            title.setVisibility(GONE);
            line1.setVisibility(GONE);
            line2.setVisibility(GONE);
        }
    }

}
