/*
 * Does one of two jobs, chosen by mode, each time invoke runs. Mode 0 moves the rate text colour
 * on AboutAndShortCredits one step along a cycle of colour stops, using counters stored on that
 * activity. Any other mode gives the Intro screen's start view a NavClickListener with mode 1.
 * invoke sends both cases to execute and returns Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;

import telribex.nothing_universal.AboutAndShortCredits;
import telribex.nothing_universal.Intro;

public final class ScreenTask extends TaskBase implements Action
{
    public final Activity activity;
    public final int mode;

    public ScreenTask(Activity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final Unit invoke()
    {
        switch (this.mode)
        {
            case 0:
                execute();
                break;
            default:
                execute();
                break;
        }
        return Unit.INSTANCE;
    }
    public final void execute()
    {
        switch (this.mode)
        {
            case 0:
                // Interpolate the rate text colour between consecutive colour stops
                AboutAndShortCredits credits = (AboutAndShortCredits) activity;
                // The stop indexes wrap modulo the number of stops, so after the last stop the
                // colour blends back into the first.
                int currentStopNum = credits.colorIndex % credits.colorStops.size();
                int nextStopNum = (credits.colorIndex + 1) % credits.colorStops.size();
                // Linear blend with integer division: with colorSteps 10, colorStep 13 (sub-step
                // 3), a red of 0 at this stop and 200 at the next gives 0 + 3 * 200 / 10 = 60.
                int colorValueRed = ((ColorRgb) credits.colorStops.get(currentStopNum)).red + (credits.colorStep % credits.colorSteps) * (((ColorRgb) credits.colorStops.get(nextStopNum)).red - ((ColorRgb) credits.colorStops.get(currentStopNum)).red) / credits.colorSteps;
                int colorValueGreen = ((ColorRgb) credits.colorStops.get(currentStopNum)).green + (credits.colorStep % credits.colorSteps) * (((ColorRgb) credits.colorStops.get(nextStopNum)).green - ((ColorRgb) credits.colorStops.get(currentStopNum)).green) / credits.colorSteps;
                int colorValueBlue = ((ColorRgb) credits.colorStops.get(currentStopNum)).blue + (credits.colorStep % credits.colorSteps) * (((ColorRgb) credits.colorStops.get(nextStopNum)).blue - ((ColorRgb) credits.colorStops.get(currentStopNum)).blue) / credits.colorSteps;
                credits.rateView.setTextColor(Color.rgb(colorValueRed, colorValueGreen, colorValueBlue));
                // After the last sub-step of a pair, colorIndex moves on, so the next call starts
                // blending from the next stop.
                if (credits.colorStep % credits.colorSteps == credits.colorSteps - 1)
                {
                    credits.colorIndex++;
                }
                credits.colorStep++;
                break;
            default:
                ((Intro)activity).startView.setOnClickListener(new NavClickListener(activity, 1));
        }
    }
}
