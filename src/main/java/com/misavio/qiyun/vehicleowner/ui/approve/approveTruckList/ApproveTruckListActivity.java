/*
 * Shows a pickable list of either truck lengths or truck styles and hands the chosen entry back
 * through EventBus. onCreate binds the views and runs init, which reads the list type and the
 * currently selected value from the intent extras and sets the title. It then creates a presenter
 * and calls getData with both values. The presenter fetches the options and calls showList, which
 * builds a TruckListAdapter that is given this activity as its view. getValue takes a chosen
 * Standard, posts the event matching the type and closes the screen.
 */
package com.misavio.qiyun.vehicleowner.ui.approve.approveTruckList;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.raltaren.superlistview.SuperListview;
import com.misavio.qiyun.vehicleowner.R;
import com.misavio.qiyun.vehicleowner.base.BaseActivity;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckLengthEvent;
import com.misavio.qiyun.vehicleowner.net.model.event.TruckStyleEvent;
import com.misavio.qiyun.vehicleowner.net.model.local.TruckList;
import com.misavio.qiyun.vehicleowner.net.model.net.standard.Standard;
import com.misavio.qiyun.vehicleowner.ui.adapter.TruckListAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route("approve/truckList")
public class ApproveTruckListActivity extends BaseActivity implements ApproveTruckListContract.View{
    /**
     * Intent extra key for the list type, TRUCK_LENGTH or TRUCK_STYLE, read with getInt in init.
     */
    public final static String EXTRA_APPROVE_TRUCK_LIST_TYPE = "EXTRA_APPROVE_LIST_TYPE";
    /**
     * Intent extra key for the currently selected value; the presenter checks the row whose
     * Standard value equals it.
     */
    public final static String EXTRA_APPROVE_TRUCK_LIST_VALUE = "EXTRA_APPROVE_LIST_VALUE";
    /**
     * 车辆长度
     */
    public final static int TRUCK_LENGTH = 0X00;
    /**
     * 车辆类型
     */
    public final static int TRUCK_STYLE = 0X01;

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.truck_list_list)
    SuperListview mListView;

    /**
     * Which list this screen shows; set once in init and used again in getValue to choose the
     * event type.
     */
    private int type;
    /**
     * Currently selected value from the extras, passed unchanged to the presenter.
     */
    private String value;

    @Override
    public void setPresenter(ApproveTruckListContract.Presenter presenter) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_truck_list);
        ButterKnife.bind(this);
        // init must run before getData, because type and value are only filled from the extras
        // there.
        init();

        // The presenter is created locally and never stored, since setPresenter is empty and
        // nothing else keeps a reference to it.
        ApproveTruckListPresentImpl presenter = new ApproveTruckListPresentImpl(this);
        presenter.getData(type,value);
    }

    @Override
    public void init() {
        // A missing type extra defaults to TRUCK_LENGTH.
        this.type = getIntent().getExtras().getInt(EXTRA_APPROVE_TRUCK_LIST_TYPE,TRUCK_LENGTH);
        this.value = getIntent().getExtras().getString(EXTRA_APPROVE_TRUCK_LIST_VALUE);
        // Every type except TRUCK_LENGTH gets the style title. getValue, however, only acts on the
        // two defined constants.
        mTitle.setText(type == TRUCK_LENGTH ? getString(R.string.approve_truck_length) : getString(R.string.approve_truck_style));
    }

    @Override
    public void getValue(Standard standard) {
        // A type other than the two constants matches no case, so nothing is posted and the screen
        // stays open.
        switch (type){
            case TRUCK_LENGTH:
                TruckLengthEvent truckLengthEvent = new TruckLengthEvent();
                truckLengthEvent.setObject(standard);
                EventBus.getDefault().post(truckLengthEvent);
                // The event is posted first, then the screen is closed, so a selection always
                // leaves this screen with the event sent.
                onBackPressed();
                break;
            case TRUCK_STYLE:
                TruckStyleEvent truckStyleEvent = new TruckStyleEvent();
                truckStyleEvent.setObject(standard);
                EventBus.getDefault().post(truckStyleEvent);
                onBackPressed();
                break;
        }
    }

    @Override
    public void showList(List<TruckList> truckListList) {
        mListView.setAdapter(new TruckListAdapter(this,this,truckListList));
    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            default:
                break;
        }
    }
}
