/*
 * Exposes one train from a search result as bindable values for a list row: name, number with
 * travel time, the two stations, the times, a background color, and text colors for each class and
 * weekday. Each getter reads straight from the wrapped train bean on every call, and nothing is
 * cached. The color getters resolve resource colors through the stored context, so that context
 * must stay valid while the row binds. A row click hands the train to the shared callback together
 * with the train-row click code.
 */
package mytrain.com.mytrain.ui.search.viewbinding;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.BindingAdapter;
import android.databinding.adapters.Converters;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.constants.AppConstants;
import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.mvvm.model.TrainBetween;

public class TrainsBindingViewModel extends BaseObservable {
	/**
	 * The flag value the bean uses for an available class or a running day; the comparison is
	 * case-sensitive.
	 */
	private static final String YES = "Y";
	private Context context;
	/**
	 * The bean that every getter reads; if it is null, every getter throws.
	 */
	private TrainBetween.TrainsBean trainsBean;
	private ItemClickCallBack itemClickCallBack;

	public TrainsBindingViewModel(Context context, ItemClickCallBack itemClickCallBack, TrainBetween.TrainsBean trainsBean) {
		this.context = context;
		this.itemClickCallBack = itemClickCallBack;
		this.trainsBean = trainsBean;
	}

	/**
	 * A new listener is returned on every call. With a null callback, a click does nothing.
	 */
	public View.OnClickListener onClickRow() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (itemClickCallBack != null) {
					// The callback receives the raw bean, not this wrapper, tagged with the
					// train-row click code.
					itemClickCallBack.onItemClicked(AppConstants.CLICK_TRAIN_ROW, trainsBean);
				}
			}
		};
	}

	/**
	 * Lets layouts set a text color through a fontColor attribute. It takes a color int that is
	 * already resolved, such as the value returned by one of the color getters below, not a
	 * resource id.
	 */
	@BindingAdapter("fontColor")
	public static void setFontColor(TextView textView, int colorCode) {
		textView.setTextColor(colorCode);
	}

	/**
	 * Picks the row background from the difference value: 0 gives the disabled off color, 1 gives
	 * the off color, and anything else, including negative values, gives light gray.
	 */
	public ColorDrawable getMainBg() {
		if (trainsBean.getDifference() == 0) {
			return Converters.convertColorToDrawable(ContextCompat.getColor(context, R.color.colorOffDisabled));
		} else if (trainsBean.getDifference() == 1) {
			return Converters.convertColorToDrawable(ContextCompat.getColor(context, R.color.colorOff));
		} else {
			return Converters.convertColorToDrawable(ContextCompat.getColor(context, R.color.colorLightGray));
		}
	}

	public String getTrainName() {
		return trainsBean.getName();
	}

	public String getNumber() {
		// Joins the number and the travel time with a comma and a space; for example, 12345 and
		// 05:30 give "12345, 05:30".
		return trainsBean.getNumber() + ", " + getTravelTime();
	}

	public String getTravelTime() {
		return trainsBean.getTravelTime();
	}

	public String getFromStation() {
		// A null from station makes this throw, and the same holds for the to station below.
		return trainsBean.getFromStation().getName();
	}

	public String getToStation() {
		return trainsBean.getToStation().getName();
	}

	public String getSrcDepartureTime() {
		return trainsBean.getSrcDepartureTime();
	}

	public String getDestArrivalTime() {
		return trainsBean.getDest_arrival_time();
	}

	//region Coach Color
	public int getA1TextColor() {
		// Green when some class entry has code 1A and availability Y, grey otherwise, including
		// for an empty list; the scan stops at the first match. The other class getters repeat
		// this rule for their own code. An entry with a null code throws before a match is found.
		List<TrainBetween.TrainsBean.ClassesBean> classes = trainsBean.getClasses();
		for (TrainBetween.TrainsBean.ClassesBean clz : classes) {
			if (clz.getCode().equals("1A") && clz.getAvailable().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorGreen);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getA2TextColor() {
		List<TrainBetween.TrainsBean.ClassesBean> classes = trainsBean.getClasses();
		for (TrainBetween.TrainsBean.ClassesBean clz : classes) {
			if (clz.getCode().equals("2A") && clz.getAvailable().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorGreen);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getA3TextColor() {
		List<TrainBetween.TrainsBean.ClassesBean> classes = trainsBean.getClasses();
		for (TrainBetween.TrainsBean.ClassesBean clz : classes) {
			if (clz.getCode().equals("3A") && clz.getAvailable().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorGreen);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getCcTextColor() {
		List<TrainBetween.TrainsBean.ClassesBean> classes = trainsBean.getClasses();
		for (TrainBetween.TrainsBean.ClassesBean clz : classes) {
			if (clz.getCode().equals("CC") && clz.getAvailable().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorGreen);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getFcTextColor() {
		List<TrainBetween.TrainsBean.ClassesBean> classes = trainsBean.getClasses();
		for (TrainBetween.TrainsBean.ClassesBean clz : classes) {
			if (clz.getCode().equals("FC") && clz.getAvailable().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorGreen);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getSlTextColor() {
		List<TrainBetween.TrainsBean.ClassesBean> classes = trainsBean.getClasses();
		for (TrainBetween.TrainsBean.ClassesBean clz : classes) {
			if (clz.getCode().equals("SL") && clz.getAvailable().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorGreen);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getS2TextColor() {
		List<TrainBetween.TrainsBean.ClassesBean> classes = trainsBean.getClasses();
		for (TrainBetween.TrainsBean.ClassesBean clz : classes) {
			if (clz.getCode().equals("2S") && clz.getAvailable().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorGreen);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}
	//endregion

	//region Days Color
	public int getMondayTextColor() {
		// Pink when some day entry has code MON and runs Y, grey when none does or the list is
		// empty. The other day getters repeat this for their own three-letter code, so a day that
		// is absent from the list reads the same as one that does not run.
		List<TrainBetween.TrainsBean.DaysBean> days = trainsBean.getDays();
		for (TrainBetween.TrainsBean.DaysBean day : days) {
			if (day.getCode().equals("MON") && day.getRuns().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorPink);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getTuedayTextColor() {
		List<TrainBetween.TrainsBean.DaysBean> days = trainsBean.getDays();
		for (TrainBetween.TrainsBean.DaysBean day : days) {
			if (day.getCode().equals("TUE") && day.getRuns().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorPink);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getWednesdayTextColor() {
		List<TrainBetween.TrainsBean.DaysBean> days = trainsBean.getDays();
		for (TrainBetween.TrainsBean.DaysBean day : days) {
			if (day.getCode().equals("WED") && day.getRuns().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorPink);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getThursdayTextColor() {
		List<TrainBetween.TrainsBean.DaysBean> days = trainsBean.getDays();
		for (TrainBetween.TrainsBean.DaysBean day : days) {
			if (day.getCode().equals("THU") && day.getRuns().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorPink);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getFridayTextColor() {
		List<TrainBetween.TrainsBean.DaysBean> days = trainsBean.getDays();
		for (TrainBetween.TrainsBean.DaysBean day : days) {
			if (day.getCode().equals("FRI") && day.getRuns().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorPink);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getSaturdayTextColor() {
		List<TrainBetween.TrainsBean.DaysBean> days = trainsBean.getDays();
		for (TrainBetween.TrainsBean.DaysBean day : days) {
			if (day.getCode().equals("SAT") && day.getRuns().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorPink);
			}
		}
		return ContextCompat.getColor(context, R.color.colorGrey);
	}

	public int getSundayTextColor() {
		List<TrainBetween.TrainsBean.DaysBean> days = trainsBean.getDays();
		for (TrainBetween.TrainsBean.DaysBean day : days) {
			if (day.getCode().equals("SUN") && day.getRuns().equals(YES)) {
				return ContextCompat.getColor(context, R.color.colorPink);
			}
		}
		// Grey is the fallback for all class and day getters, so an unavailable class and a
		// non-running day look the same.
		return ContextCompat.getColor(context, R.color.colorGrey);
	}
	//endregion

}
