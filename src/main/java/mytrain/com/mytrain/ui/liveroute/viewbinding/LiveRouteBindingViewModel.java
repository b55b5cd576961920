/*
 * Turns one route stop into display strings for a live-route row and chooses its background. A
 * stop is highlighted when its station code matches the train's origin or destination. Each getter
 * reads the wrapped RouteBean when it is called.
 */
package mytrain.com.mytrain.ui.liveroute.viewbinding;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.adapters.Converters;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;

import mytrain.com.mytrain.R;
import mytrain.com.mytrain.listeners.ItemClickCallBack;
import mytrain.com.mytrain.mvvm.model.LiveStatus;
import mytrain.com.mytrain.mvvm.model.TrainBetween;

public class LiveRouteBindingViewModel extends BaseObservable {
    private Context context;
    private TrainBetween.TrainsBean trainsBean;
    private LiveStatus.RouteBean routeBean;
    private ItemClickCallBack itemClickCallBack;

    public LiveRouteBindingViewModel(Context context, TrainBetween.TrainsBean trainsBean, ItemClickCallBack itemClickCallBack, LiveStatus.RouteBean routeBean){
        this.context = context;
        this.trainsBean = trainsBean;
        this.itemClickCallBack = itemClickCallBack;
        this.routeBean = routeBean;
    }

   public String getName(){
        return routeBean.getStation().getName();
   }

    public String getNumber(){
        // Prefixing an empty string makes the stop number a String for the binding.
        return ""+routeBean.getNo();
    }

    public String getDelay(){
        // Appends a unit label to the late minutes, so 15 gives "15 Mins Delay"; the arrival,
        // departure, day and distance getters below label their values the same way.
        return routeBean.getLatemin()+" Mins Delay";
    }

    public String getATime(){
        return "A:"+routeBean.getScharr();
    }

    public String getDTime(){
        return "D:"+routeBean.getSchdep();
    }

    public String getDay(){
        return "Day "+routeBean.getDay();
    }

    public String getDistance(){
        return routeBean.getDistance()+" Km";
    }

    /**
     * Codes are compared ignoring case, so a stop coded "ab" matches a train end coded "AB". A
     * match with either the from or the to station gives colorPink; any other stop gives
     * colorLiveBg. The train's station codes are the receivers of equalsIgnoreCase, so they must
     * be non-null.
     */
    public ColorDrawable getMainBg(){
        if(trainsBean.getFromStation().getCode().equalsIgnoreCase(routeBean.getStation().getCode()) ||
                trainsBean.getToStation().getCode().equalsIgnoreCase(routeBean.getStation().getCode())){
            return Converters.convertColorToDrawable(ContextCompat.getColor(context,R.color.colorPink));
        }
        else{
            return Converters.convertColorToDrawable(ContextCompat.getColor(context,R.color.colorLiveBg));
        }
    }
}
