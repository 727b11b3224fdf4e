/*
 * Shows each Aircraft as a list row with a small image, the model name and one value chosen by the
 * rule string. The metric flag picks the units for that value. getView reuses recycled rows
 * through a ViewHolder stored in the view's tag, then hands the row to selectValue to fill in the
 * value text.
 */
package com.elmero.android.fighteraircraftstats;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class MyArrayAdapter extends ArrayAdapter<Aircraft> {

	/**
	 * Only four exact strings are handled. Any other rule leaves the value text as it was, which
	 * on a recycled row is the previous aircraft's text.
	 */
	private String rule;
	/**
	 * A metric value of 1 keeps metric units. Any other value converts to imperial units.
	 */
	private int metric, resource;
	private Resources rs;
	private String packageName;
	private LayoutInflater inflater;

	public MyArrayAdapter(Context context, int resource,
			List<Aircraft> objects, int metric, String rule, Resources rs,
			String packageName) {
		super(context, resource, objects);

		this.resource = resource;
		inflater = LayoutInflater.from(context);
		this.rs = rs;
		this.packageName = packageName;
		this.rule = rule;
		this.metric = metric;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		Aircraft aircraft = getItem(position);
		
		ViewHolder holder;
		// A row is inflated and its child views looked up only when there is no view to recycle.
		if (convertView == null) {
			convertView = inflater.inflate(resource, parent, false);
			
			holder = new ViewHolder();
			holder.modelTextView = (TextView) convertView.findViewById(R.id.listViewItemModel);
			holder.valueTextView = (TextView) convertView.findViewById(R.id.listViewItemValue);
			holder.aircraftImageView = (ImageView) convertView.findViewById(R.id.listViewItemImage);
			
			convertView.setTag(holder);
		} else holder = (ViewHolder) convertView.getTag();

		// getIdentifier returns 0 when no drawable has the built name.
		holder.aircraftImageView.setImageResource(rs
				.getIdentifier("i" + aircraft.getId() + "_min", "drawable", packageName));

		holder.modelTextView.setText(aircraft.getJetModel());

		selectValue(holder, aircraft);
		
		return convertView;
	}

	private void selectValue(ViewHolder holder, Aircraft aircraft) {

		if (rule.equals("Name")) {

			holder.valueTextView.setText("");

		} else if (rule.equals("Engine power")) {

			if (metric == 1) {

				// Only dry thrust is shown, not afterburner thrust. For example, 2 engines at
				// 76300 N give "2x 76300 N".
				holder.valueTextView.setText(aircraft.getEngineQuantity() + "x "+ aircraft.getDryThrust() + " N");

			} else {

				// Newtons to pounds-force
				holder.valueTextView.setText(aircraft.getEngineQuantity() + "x "+ Math.round(aircraft.getDryThrust() * 0.224808) + " lbf");
			}

		} else if (rule.equals("Top speed")) {

			if (metric == 1) {

				holder.valueTextView.setText(aircraft.getMaxSpeed() + " km/h");

			} else {

				// For example, 2120 km/h × 0.621371 = 1317.31, which rounds to "1317 mph".
				holder.valueTextView.setText(Math.round((aircraft.getMaxSpeed() * 0.621371)) + " mph");

			}

		} else if (rule.equals("Introduction year")) {
			// A year of 0 shows the status instead. Appending "" turns either the int or the
			// String into text.
			holder.valueTextView.setText((aircraft.getYear() != 0 ? aircraft
					.getYear() : aircraft.getStatus()) + "");
		}
		
	}
	
	private static class ViewHolder {
		TextView modelTextView;
		TextView valueTextView;
		ImageView aircraftImageView;
	}

}
