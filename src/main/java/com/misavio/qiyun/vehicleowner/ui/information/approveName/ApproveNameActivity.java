/*
 * Screen that edits the driver name. It shows the name handed in under EXTRA_APPROVE_NAME. On save
 * it posts the non-empty text as a NameEvent and closes; back closes without posting anything.
 */
package com.misavio.qiyun.vehicleowner.ui.information.approveName;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.misavio.qiyun.vehicleowner.R;
import com.misavio.qiyun.vehicleowner.base.BaseActivity;
import com.misavio.qiyun.vehicleowner.net.model.event.NameEvent;
import com.misavio.qiyun.vehicleowner.util.CommonUtil;
import com.misavio.qiyun.vehicleowner.util.NoteUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Name entry screen. The name goes back to the profile as a NameEvent.
 */
@Route("approve/name")
public class ApproveNameActivity extends BaseActivity implements ApproveNameContract.View {

    /**
     * String extra with the current name.
     */
    public static final String EXTRA_APPROVE_NAME = "EXTRA_APPROVE_NAME";

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.approve_name_input)
    EditText mInput;

    ApproveNameContract.Presenter mPresenter;

    @Override
    public void setPresenter(ApproveNameContract.Presenter presenter) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approve_name);
        // Binding must come before init, which writes to mTitle and mInput; until then both fields
        // are null.
        ButterKnife.bind(this);

        mPresenter = new ApproveNamePresentImpl();
        mPresenter.bindView(this);
        init();
    }

    @Override
    public void init() {
        mTitle.setText(getString(R.string.verify_driver_name));
        // The screen must be started with extras, as goName does, or getExtras() returns null and
        // this throws; if only the key is missing, the field starts empty.
        mInput.setText(getIntent().getExtras().getString(EXTRA_APPROVE_NAME));
    }

    @OnClick({R.id.back, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.save:
                String name = mInput.getText().toString();
                // Only null or "" is refused; a name made only of spaces passes.
                if (CommonUtil.isNullOrEmpty(name)) {
                    NoteUtil.showToast(this, getString(R.string.toast_empty));
                    return;
                }
                NameEvent nameEvent = new NameEvent();
                nameEvent.setName(name);
                // The post reaches only subscribers registered at this moment, and it is sent
                // before onBackPressed closes this screen.
                EventBus.getDefault().post(nameEvent);
                onBackPressed();
                break;
        }
    }
}
