/*
 * Checks how MultiImageView arranges pictures and what a tap does, using views measured at a width
 * of 300 pixels. shown builds a view for n placeholder addresses and measures it. rows reduces the
 * view's children to a string, so each arrangement is one assertion. The cases are a single sized
 * picture, rows of three with a shorter last row, and two by two for four pictures; a tap must
 * open the picture viewer with the whole list.
 */
package com.obriren.shuangying.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obriren.shuangying.Host;
import com.obriren.shuangying.ui.common.BigImageViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MultiImageViewTest {
    @Before
    public void setUp() {
        Host.setUp();
    }

    private static MultiImageView shown(int n) {
        ArrayList<String> urls = new ArrayList<>();
        // The addresses only need to differ; the tests check arrangement and the list passed on,
        // not loaded images.
        for (int i = 0; i < n; i++) urls.add("http://127.0.0.1:1/p" + i + ".png");
        MultiImageView view = new MultiImageView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        view.setList(urls);
        // The width is fixed at exactly 300; a height spec of 0 is UNSPECIFIED mode, so the view
        // chooses its own height.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), 0);
        return view;
    }

    /** "I" for a lone picture, else each row's picture count. */
    private static String rows(MultiImageView view) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            out.append(row instanceof ImageView ? "I" : String.valueOf(((ViewGroup) row).getChildCount()));
        }
        return out.toString();
    }

    @Test
    public void oneLargePictureRowsOfThreeAndTwoByTwoForFour() {
        MultiImageView one = shown(1);
        assertEquals("I", rows(one));
        // A lone picture gets a fixed width of 200, not the full 300.
        assertEquals(200, one.getChildAt(0).getLayoutParams().width);
        assertEquals("33", rows(shown(6)));
        // Seven pictures give two full rows of three and a last row with the remaining one: 3+3+1.
        assertEquals("331", rows(shown(7)));
        // Four is the exception to rows of three: two rows of two.
        assertEquals("22", rows(shown(4)));
    }

    @Test
    public void aTapOpensTheViewerWithEveryUrl() {
        // With rows of three and two, the tap below hits the second picture of the second row, the
        // fifth of five; the viewer must still get all five addresses, not just the tapped one.
        MultiImageView view = shown(5);
        ((ViewGroup) view.getChildAt(1)).getChildAt(1).performClick();
        Intent viewer = Host.nextStarted(1000);
        assertEquals(BigImageViewActivity.class.getName(), viewer.getComponent().getClassName());
        // Compared with the view's own imageUrls list, so the order must match too.
        assertEquals(view.imageUrls, viewer.getStringArrayListExtra("urls"));
    }
}
