package com.solvavel.encollect_ugro.receipts;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.solvavel.e2e.activity.HomeFragment;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.encollect_ugro.R;
import org.junit.Test;

public class ScratchDevTest extends CollectionsTestBase {
	@Test
	public void dev() throws Exception {
		Home home = openHome();
		HomeFragment more = openMore(home);
		RecyclerView grid = more.getView().findViewById(R.id.rvNumbers);
		step();
		System.out.println("DBG count " + grid.getAdapter().getItemCount() + " children " + grid.getChildCount() + " h " + grid.getHeight() + " lm " + grid.getLayoutManager() + " parent " + grid.getParent());
		grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		grid.layout(0, 0, 1080, grid.getMeasuredHeight());
		System.out.println("DBG after h " + grid.getMeasuredHeight() + " children " + grid.getChildCount());
		for (int i = 0; i < 16; i++) System.out.println("DBG vh " + i + " " + grid.findViewHolderForAdapterPosition(i));
		View row = grid.getChildAt(0);
		System.out.println("DBG row h " + (row == null ? -1 : row.getHeight()));
	}
}
