/*
 * Shows one tab of a car report as a RecyclerView with exactly two rows: a header row at position
 * 0 and a detail list at position 1. The tab index is read once from the hosting activity. It
 * decides which title list is loaded, which view type each row gets, which layout is inflated and
 * which item adapter fills each nested list. View holders read the report and car data as soon as
 * they are built. setReportData must therefore run before the RecyclerView creates holders. Nested
 * lists have vertical scrolling turned off, so only the outer list scrolls.
 */
package net.pelvorio.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import net.pelvorio.app.R;
import net.pelvorio.app.bean.CarInfoBean;
import net.pelvorio.app.bean.CarReportBean;
import net.pelvorio.app.bean.NormalRepairRecordsBean;
import net.pelvorio.app.common.FilterDataProvider;
import net.pelvorio.app.util.AndroidUtils;
import net.pelvorio.app.util.ScreenUtils;
import net.pelvorio.app.ui.activity.CarPreciseActivity;
import net.pelvorio.app.ui.weight.RecordingDialog;

@SuppressWarnings("ALL")
public class CarReportMultiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Set only for tabs 0, 1 and 2. For every other tab it stays null.
     */
    private List<String> titles;
    /**
     * Tab index, captured once in the constructor. Values 0 to 6 have their own handling below;
     * any other value falls into the default branches.
     */
    private int reportType;
    private CarReportBean reportBean;
    private CarInfoBean carInfo;
    private CarPreciseActivity activity;

    public CarReportMultiAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // The cast means the context must be a CarPreciseActivity; any other Context throws
        // ClassCastException here.
        activity = (CarPreciseActivity) context;
        reportType = activity.getSelectedTabPosition();

        if (reportType == 0) {
            titles = FilterDataProvider.getVehicleStructureItems();
        } else if (1 == (reportType)) {
            titles = FilterDataProvider.getDrivetrainItems();
        } else if (2 == (reportType)) {
            titles = FilterDataProvider.getVehicleExteriorItems();
        }
    }

    /**
     * Must be called before holders are created. HeadViewHolder and CarInfoViewHolder read these
     * fields in their constructors, and binding reads reportBean.
     */
    public void setReportData(@NonNull CarReportBean reportBean, @NonNull CarInfoBean carInfo) {
        this.reportBean = reportBean;
        this.carInfo = carInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 1 is the header, types 2 to 7 all use the same nested-list layout, and type 8 is
        // the car-info card used as the header for tab 6.
        switch (viewType) {
            case 1:
                View view0 = inflater.inflate(R.layout.item_car_report_head, viewGroup, false);
                return new HeadViewHolder(view0);
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                View view1 = inflater.inflate(R.layout.item_recycleview, viewGroup, false);
                return new ReportViewHolder(view1);
            case 8:
                View view3 = inflater.inflate(R.layout.item_car_infos, viewGroup, false);
                return new CarInfoViewHolder(view3);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Position 0 is the header row and position 1 the detail list, matching the fixed item
        // count of two.
        if (position == 0) {
            // Tabs 4 and 5 fill the header with the repair records instead of category items. Only
            // tab 4 opens a dialog when a row is tapped.
            if (4 == (reportType) || 5 == (reportType)) {
                HeadViewHolder headViewHolder = (HeadViewHolder) viewHolder;
                CarMaintenanceAdapter carMaintenanceAdapter = new CarMaintenanceAdapter(R.layout.item_maintenance, reportBean.getNormalRepairRecords(), reportType);
                headViewHolder.mRvReportHead.setAdapter(carMaintenanceAdapter);
                if (4 == (reportType)) {
                    carMaintenanceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The inner position shadows the row position. It indexes the records
                            // list taken from reportBean again, so the dialog shows the tapped
                            // record's date and content.
                            new RecordingDialog(context, "保养记录", reportBean.getNormalRepairRecords().get(position).getDate(), reportBean.getNormalRepairRecords().get(position).getContent()).show();
                        }
                    });
                }
            } else if (6 == (reportType)) {
                // Nothing needs binding here, because CarInfoViewHolder fills its text in its
                // constructor.
                CarInfoViewHolder carInfoViewHolder = (CarInfoViewHolder) viewHolder;
            } else {
                HeadViewHolder headViewHolder = (HeadViewHolder) viewHolder;
                // Tabs 0 to 3 and any unlisted tab get the category grid, built from the titles
                // and the report.
                CarReportHeadAdapter carReportHeadAdapter = new CarReportHeadAdapter(R.layout.item_img_text, titles, reportBean, reportType);
                headViewHolder.mRvReportHead.setAdapter(carReportHeadAdapter);
            }
        } else if (position == 1) {
            ReportViewHolder reportViewHolder = (ReportViewHolder) viewHolder;
            // Each of tabs 0 to 3 pairs one record list from reportBean with its own item adapter.
            // Tabs 0 to 2 also pass the titles loaded for that tab.
            if (reportType == 0) {
                CarReportAdapter carReportAdapter = new CarReportAdapter(R.layout.item_car_report, reportBean.getConstructAnalyzeRepairRecords(), titles);
                reportViewHolder.mRecycleview.setAdapter(carReportAdapter);
            } else if (1 == (reportType)) {
                CarImportPartAdapter carImportPartAdapter = new CarImportPartAdapter(R.layout.item_car_report, reportBean.getComponentAnalyzeRepairRecords(), titles);
                reportViewHolder.mRecycleview.setAdapter(carImportPartAdapter);
            } else if (2 == (reportType)) {
                CarExteriorAdapter carExteriorAdapter = new CarExteriorAdapter(R.layout.item_car_report, reportBean.getOutsideAnalyzeRepairRecords(), titles);
                reportViewHolder.mRecycleview.setAdapter(carExteriorAdapter);
            } else if (3 == (reportType)) {
                CarServiceAdapter carServiceAdapter = new CarServiceAdapter(R.layout.item_car_report, reportBean.getNormalRepairRecords());
                reportViewHolder.mRecycleview.setAdapter(carServiceAdapter);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with reportType 3, position 0 maps to 1 and position 1 maps to 5. With
        // reportType 6, position 0 maps to 8 and position 1 reaches the final return of 2.
        if (position == 0) {
            if (6 == (reportType)) {
                return 8;
            }
            return 1;//头部数据
        } else if (reportType == 0) {
            return 2;//事故排查
        } else if (1 == (reportType)) {
            return 3;//重要部件
        } else if (2 == (reportType)) {
            return 4;//车身外观
        } else if (3 == (reportType)) {
            return 5;//维修记录
        } else if (4 == (reportType)) {
            return 6;//保养记录
        } else if (5 == (reportType)) {
            return 7;//里程纪录
        }
        return 2;//事故排查
    }

    @Override
    public int getItemCount() {
        // Always two rows: the header (or the car-info card) and the detail list.
        return 2;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Header row. Its constructor binds the views and configures them for the current tab, so
     * reportBean must already be set.
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_report_title)
        TextView mTvReportTitle;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.rv_report_head)
        RecyclerView mRvReportHead;
        @BindView(R.id.cl_car_report_head)
        ConstraintLayout mClCarReportHead;
        @BindView(R.id.tv_total_mileage)
        TextView mTvTotalMileage;
        @BindView(R.id.tv_exception)
        TextView mTvException;
        @BindView(R.id.cl_mileage_info)
        ConstraintLayout mClMileageInfo;

        public HeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // A four-column grid with vertical scrolling disabled, so it does not scroll inside
            // the outer list. Tabs 4 and 5 replace it with a single-column list further down.
            mRvReportHead.setLayoutManager(new GridLayoutManager(context, 4) {
                @Override
                public boolean canScrollVertically() {
                    // 返回false表示不能竖向滑动
                    return false;
                }
            });
            if (reportType == 0) {
                mTvReportTitle.setText(("事故排查"));
                // The bracketed number is the size of the tab's record list; for example, 3
                // records gives "(3)".
                mTvNum.setText("(" + reportBean.getConstructAnalyzeRepairRecords().size() + ")");
                //隐藏总里程信息
                AndroidUtils.hide(mClMileageInfo);
                int screenHeight = ScreenUtils.getScreenHeight(context);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) mClCarReportHead.getLayoutParams();
                // The header is 31% of the screen height; for example, 1920 px gives (int) 595.2 =
                // 595 px. The cast requires the header root to be a direct child of the
                // RecyclerView.
                layoutParams.height = (int) (screenHeight * 0.31);
                mClCarReportHead.setLayoutParams(layoutParams);
            } else if (1 == (reportType)) {
                mTvReportTitle.setText("重要部件");
                mTvNum.setText("(" + reportBean.getComponentAnalyzeRepairRecords().size() + ")");
            } else if (2 == (reportType)) {
                mTvReportTitle.setText("车身外观");
                mTvNum.setText("(" + reportBean.getOutsideAnalyzeRepairRecords().size() + ")");
            } else if (3 == (reportType)) {
                mTvReportTitle.setText("维修记录");
                mTvNum.setText("(" + reportBean.getNormalRepairRecords().size() + ")");
            } else if (4 == (reportType)) {

                mRvReportHead.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        // 返回false表示不能竖向滑动
                        return false;
                    }
                });

                mTvReportTitle.setText("保养记录");
                mTvNum.setText("(" + reportBean.getNormalRepairRecords().size() + ")");
            } else if (5 == (activity.getSelectedTabPosition())) {

                mRvReportHead.setLayoutManager(new LinearLayoutManager(context) {
                    @Override
                    public boolean canScrollVertically() {
                        // 返回false表示不能竖向滑动
                        return false;
                    }
                });

                mTvReportTitle.setText("里程纪录");
                mTvNum.setText("(" + reportBean.getNormalRepairRecords().size() + ")");
                ScreenUtils.getScreenHeight(context);

                // The cast requires the parent of mRvReportHead to be a ConstraintLayout. Margins
                // are zeroed only for this tab.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mRvReportHead.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                mRvReportHead.setLayoutParams(layoutParams);

                //显示里程信息
                AndroidUtils.show(mClMileageInfo);
            }
        }
    }

    /**
     * Holds the detail list at position 1. Its adapter is attached in onBindViewHolder, not here.
     */
    class ReportViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recycleview)
        RecyclerView mRecycleview;

        public ReportViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mRecycleview.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    // 返回false表示不能竖向滑动
                    return false;
                }
            });
            // The cast requires the list's parent in the inflated layout to be a LinearLayout. All
            // four margins are cleared.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mRecycleview.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);
            mRecycleview.setLayoutParams(layoutParams);
        }
    }

    /**
     * Car-info card used as the tab 6 header. Its text is set only once, in the constructor, from
     * carInfo, so a later setReportData call does not change a holder that already exists.
     */
    class CarInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_model)
        TextView mTvModel;
        @BindView(R.id.tv_city)
        TextView mTvCity;
        @BindView(R.id.tv_card_date)
        TextView mTvCardDate;
        @BindView(R.id.tv_km_num)
        TextView mTvKmNum;
        @BindView(R.id.tv_query_date)
        TextView mTvQueryDate;
        @BindView(R.id.tv_vin)
        TextView mTvVin;
        @BindView(R.id.tv_fee)
        TextView mTvFee;

        public CarInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mTvModel.setText(carInfo.getSeriesName());
            mTvCity.setText(carInfo.getCityName());
            mTvCardDate.setText(carInfo.getRegDate());
            mTvKmNum.setText(carInfo.getMile() + "万");
            mTvQueryDate.setText(carInfo.getQueryTime());
            mTvVin.setText(carInfo.getVin());
            mTvFee.setText(carInfo.getServiceFee() + "元");
        }
    }
}
