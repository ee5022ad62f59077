package net.pelvorio.app.ui.activity;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentActivity;

import net.pelvorio.app.AppTestCase;
import net.pelvorio.app.R;
import net.pelvorio.app.signbuckle.mvp.ui.activity.SignJobTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SignOrderJobTest extends AppTestCase {

    @Test
    public void signOrders() {
        signIn("13800000001");
        Activity list = enter(c -> SignOrderListActivity.start(c, 1));
        Dialog guide = ShadowDialog.getLatestDialog();
        System.out.println("guide showing " + guide.isShowing() + " " + guide.getClass());
        guide.findViewById(R.id.tv_next).performClick();
        RecyclerView rows = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        row(rows, 0).performClick();
        Activity info = next(list);
        SignJobTest.dump(info);
        click(info, R.id.tv_order_buckle);
        Activity buckle = next(info);
        SignJobTest.dump(buckle);
    }
}
