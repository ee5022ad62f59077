/*
 * Shows a car's accident and repair report as one list. loadData first fills carReport and
 * carInfo, either from the host CarPreciseActivity when it holds a report bean or from fixed
 * values and string resources, and then builds the list adapter from them. The order matters
 * because the adapter receives both objects when it is created. No presenter or injection is used.
 */
package net.pelvorio.app.ui.fragment;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CarInfoBean;
import net.pelvorio.app.bean.CarReportBean;
import net.pelvorio.app.bean.ComponentAnalyzeRepairRecordsBean;
import net.pelvorio.app.bean.ConstructAnalyzeRepairRecordsBean;
import net.pelvorio.app.bean.NormalRepairRecordsBean;
import net.pelvorio.app.bean.OutsideAnalyzeRepairRecordsBean;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.ui.activity.CarPreciseActivity;
import net.pelvorio.app.ui.adapter.CarReportMultiAdapter;

/**
 * 车辆出险 Fragment
 */
public class CarAccidentFragment extends PresenterFragment {
    @BindView(R.id.recycleview)
    RecyclerView mRecycleview;


    /**
     * Set in onAttach; the cast throws ClassCastException for any other host.
     */
    private CarPreciseActivity activity;
    /**
     * Both this and carReport are set by loadCarData before initRecyclerView reads them.
     */
    private CarInfoBean carInfo;
    private CarReportBean carReport;

    @Override
    protected int getLayoutId() {
        return R.layout.item_recycleview;
    }

    @Override
    protected void onVisible() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (CarPreciseActivity) context;
    }

    @Override
    protected void loadData() {
        // Must come before initRecyclerView, which hands carReport and carInfo to the adapter.
        loadCarData();
        initRecyclerView();
    }


    private void loadCarData() {
        // When the activity has a report bean, its report and info are used unchanged.
        if (activity.getCarReportBean() != null) {
            carReport = activity.getCarReportBean().getCarReport();
            carInfo = activity.getCarReportBean().getCarInfo();
        } else {
            // Without one, a new report and info are filled here with fixed values, so the list
            // still has content.
            carReport = new CarReportBean();
            carInfo = new CarInfoBean();
            carInfo.setCityName("北京");
            carInfo.setSeriesName("卡罗拉");
            carInfo.setMile(13.0);
            carInfo.setQueryTime("2018-02-24 10:34");
            carInfo.setRegDate("2013");
            carInfo.setVin("3435543465****");

            // Each record takes its text from string resources and its date from a literal; the
            // construct and component groups hold one record each, the outside and normal groups
            // three each.
            List<ConstructAnalyzeRepairRecordsBean> constructAnalyzeRepairRecordsBeanList = new ArrayList<>();
            ConstructAnalyzeRepairRecordsBean constructAnalyzeRepairRecordsBean = new ConstructAnalyzeRepairRecordsBean();
            constructAnalyzeRepairRecordsBean.setContent(getResources().getString(R.string.car_accident_project));
            constructAnalyzeRepairRecordsBean.setMateral(getResources().getString(R.string.car_accident_material));
            constructAnalyzeRepairRecordsBean.setDate("2012-11-27");
            constructAnalyzeRepairRecordsBeanList.add(constructAnalyzeRepairRecordsBean);
            carReport.setConstructAnalyzeRepairRecords(constructAnalyzeRepairRecordsBeanList);

            List<ComponentAnalyzeRepairRecordsBean> componentAnalyzeRepairRecordsBeanList = new ArrayList<>();
            ComponentAnalyzeRepairRecordsBean componentAnalyzeRepairRecordsBean = new ComponentAnalyzeRepairRecordsBean();
            componentAnalyzeRepairRecordsBean.setContent(getResources().getString(R.string.car_import_project));
            componentAnalyzeRepairRecordsBean.setMateral(getResources().getString(R.string.car_import_material));
            componentAnalyzeRepairRecordsBean.setDate("2012-11-27");
            componentAnalyzeRepairRecordsBeanList.add(componentAnalyzeRepairRecordsBean);
            carReport.setComponentAnalyzeRepairRecords(componentAnalyzeRepairRecordsBeanList);

            List<OutsideAnalyzeRepairRecordsBean> outsideAnalyzeRepairRecordsBeanList = new ArrayList<>();
            OutsideAnalyzeRepairRecordsBean outsideAnalyzeRepairRecordsBean1 = new OutsideAnalyzeRepairRecordsBean();
            outsideAnalyzeRepairRecordsBean1.setContent(getResources().getString(R.string.car_exterior_projec1));
            outsideAnalyzeRepairRecordsBean1.setMateral(getResources().getString(R.string.car_exterior_material1));
            outsideAnalyzeRepairRecordsBean1.setDate("2012-08-08");
            outsideAnalyzeRepairRecordsBeanList.add(outsideAnalyzeRepairRecordsBean1);
            OutsideAnalyzeRepairRecordsBean outsideAnalyzeRepairRecordsBean2 = new OutsideAnalyzeRepairRecordsBean();
            outsideAnalyzeRepairRecordsBean2.setContent(getResources().getString(R.string.car_exterior_projec2));
            outsideAnalyzeRepairRecordsBean2.setMateral(getResources().getString(R.string.car_exterior_material2));
            outsideAnalyzeRepairRecordsBean2.setDate("2012-09-03");
            outsideAnalyzeRepairRecordsBeanList.add(outsideAnalyzeRepairRecordsBean2);
            OutsideAnalyzeRepairRecordsBean outsideAnalyzeRepairRecordsBean3 = new OutsideAnalyzeRepairRecordsBean();
            outsideAnalyzeRepairRecordsBean3.setContent(getResources().getString(R.string.car_exterior_projec3));
            outsideAnalyzeRepairRecordsBean3.setMateral(getResources().getString(R.string.car_exterior_material3));
            outsideAnalyzeRepairRecordsBean3.setDate("2012-11-27");
            outsideAnalyzeRepairRecordsBeanList.add(outsideAnalyzeRepairRecordsBean3);
            carReport.setOutsideAnalyzeRepairRecords(outsideAnalyzeRepairRecordsBeanList);

            // Normal repair records also carry a mileage, stored as text.
            List<NormalRepairRecordsBean> normalRepairRecordsBeanList = new ArrayList<>();
            NormalRepairRecordsBean normalRepairRecordsBean1 = new NormalRepairRecordsBean();
            normalRepairRecordsBean1.setContent(getResources().getString(R.string.car_service_projec1));
            normalRepairRecordsBean1.setMateral(getResources().getString(R.string.car_service_material1));
            normalRepairRecordsBean1.setDate("2012-11-02");
            normalRepairRecordsBean1.setMileage("5518");
            normalRepairRecordsBeanList.add(normalRepairRecordsBean1);
            NormalRepairRecordsBean normalRepairRecordsBean2 = new NormalRepairRecordsBean();
            normalRepairRecordsBean2.setContent(getResources().getString(R.string.car_service_projec2));
            normalRepairRecordsBean2.setMateral(getResources().getString(R.string.car_service_material2));
            normalRepairRecordsBean2.setDate("2013-02-08");
            normalRepairRecordsBean2.setMileage("29568");
            normalRepairRecordsBeanList.add(normalRepairRecordsBean2);
            NormalRepairRecordsBean normalRepairRecordsBean3 = new NormalRepairRecordsBean();
            normalRepairRecordsBean3.setContent(getResources().getString(R.string.car_service_projec3));
            normalRepairRecordsBean3.setMateral(getResources().getString(R.string.car_service_material3));
            normalRepairRecordsBean3.setDate("2013-05-03");
            normalRepairRecordsBean3.setMileage("18381");
            normalRepairRecordsBeanList.add(normalRepairRecordsBean3);
            carReport.setNormalRepairRecords(normalRepairRecordsBeanList);

        }

    }

    private void initRecyclerView() {
        mRecycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A new adapter is built on each loadData call, so a repeat call shows whatever the fields
        // hold at that moment.
        CarReportMultiAdapter adapter = new CarReportMultiAdapter(getActivity());
        // setReportData receives the two objects that loadCarData prepared.
        adapter.setReportData(carReport, carInfo);
        mRecycleview.setAdapter(adapter);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }
}
