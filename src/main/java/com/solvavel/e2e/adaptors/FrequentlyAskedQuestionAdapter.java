/*
 * Shows a searchable list of frequently asked questions. The constructor copies the full list into
 * a search snapshot. filter rebuilds the displayed list, which is the caller's own list changed in
 * place, from that snapshot by a case-insensitive match on the question text, then refreshes.
 * getView shows each question with a shortened answer on alternating backgrounds.
 */
package com.solvavel.e2e.adaptors;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvavel.e2e.pojo.FrequentlyAskedQuestionPojo;
import com.solvavel.encollect_ugro.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.UiHelper;

public class FrequentlyAskedQuestionAdapter extends BaseAdapter {

	public LayoutInflater mInflater;
	public static final String TAG = "Frequenlty Asked Qouestion Adapter";
	public Context mContext;
	public ViewHolder mViewHolder;
	public List<FrequentlyAskedQuestionPojo> mFrequentlyAskedQuestionList;
	/**
	 * This snapshot is taken once in the constructor, so later additions to the caller's list are
	 * lost the next time filter runs.
	 */
	public ArrayList<FrequentlyAskedQuestionPojo> mSearchFrequentlyAskedQuestionList;
	public int[] colors = new int[] { Color.parseColor("#e9e4e1"),  Color.parseColor("#fcf7f4") };

	public FrequentlyAskedQuestionAdapter(Context mContext,
			List<FrequentlyAskedQuestionPojo> mFrequentlyAskedQuestionList) {
		this.mContext = mContext;
		this.mFrequentlyAskedQuestionList = mFrequentlyAskedQuestionList;
		mSearchFrequentlyAskedQuestionList = new ArrayList<FrequentlyAskedQuestionPojo>();
		mSearchFrequentlyAskedQuestionList.addAll(this.mFrequentlyAskedQuestionList);

	}

	public void filter(String searchText) {
		searchText = searchText.toLowerCase(Locale.getDefault());
		// This clears the caller's list itself, because the adapter keeps a reference to it rather
		// than a copy.
		mFrequentlyAskedQuestionList.clear();
		// An empty search restores every snapshot entry. A null search text throws
		// NullPointerException on the line above.
		if (searchText.length() == 0) {
			mFrequentlyAskedQuestionList.addAll(mSearchFrequentlyAskedQuestionList);
		} else {
			for (FrequentlyAskedQuestionPojo pojo : mSearchFrequentlyAskedQuestionList) {
				// Only the question is matched, not the answer, and the default locale is used:
				// "loan" matches "Loan tenure?".
				if (pojo.getQuestion().toLowerCase(Locale.getDefault())
						.contains(searchText)) {

					mFrequentlyAskedQuestionList.add(pojo);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return mFrequentlyAskedQuestionList.size();
	}

	@Override
	public Object getItem(int position) {

		return mFrequentlyAskedQuestionList.get(position);
	}

	@Override
	public long getItemId(int position) {

		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		FrequentlyAskedQuestionPojo mPojo = mFrequentlyAskedQuestionList
				.get(position);
		mViewHolder = new ViewHolder();
		if (convertView == null) {

			mInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(
					R.layout.frequently_asked_question_row_item, null);
			mViewHolder.mFrequentlyQuestion = (TextView) convertView
					.findViewById(R.id.frequentlyaskedquestionRowList);
			mViewHolder.mFrequentlyAnswer = (TextView) convertView
					.findViewById(R.id.answerRowList);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}

		if (mPojo != null) {
			mViewHolder.mFrequentlyQuestion.setText(mPojo.getQuestion());
			try {
				// The answer is cut to its first 20 characters plus "...". A 25-character answer
				// shows 20 characters and "...". An answer shorter than 20 characters, or null,
				// makes substring throw, and the catch then sets the answer as it is.
				mViewHolder.mFrequentlyAnswer.setText(mPojo.getShortAnswer().substring(0, 20)+"...");
			} catch (Exception e) {
				mViewHolder.mFrequentlyAnswer.setText(mPojo.getShortAnswer());
			}
		}
		// Even positions get rounded_corner from the crop module and odd positions get
		// rounded_corner_odd. The background is set on every bind so a reused row takes the right
		// one.
		if (position % 2 == 0) {
			UiHelper.setBackgroundDrawable(
					mContext,
					com.solvavel.crop.R.drawable.rounded_corner,
					convertView);

		} else {
			UiHelper.setBackgroundDrawable(mContext,
					R.drawable.rounded_corner_odd,
					convertView);
		}
		
		return convertView;
	}

	private class ViewHolder {
		public TextView mFrequentlyQuestion;
		public TextView mFrequentlyAnswer;
	}

}
