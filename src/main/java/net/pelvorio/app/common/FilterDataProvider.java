/*
 * Supplies fixed option lists for vehicle inspection and customer filtering screens. Each method
 * builds a new list on every call, so a caller can change the returned list without affecting
 * other callers. The three string lists hold labels in display order. getFilterBeans pairs each
 * filter title with a request key and its selectable tags.
 */
package net.pelvorio.app.common;

import java.util.ArrayList;
import java.util.List;

import net.pelvorio.app.bean.FilterBean;
import net.pelvorio.app.bean.ScreenConditionBean;

public class FilterDataProvider {
    public static List<String> getVehicleStructureItems() {
        // Fifteen labels, added in three groups of four and a final group of three; callers that
        // use positions get exactly this order.
        List<String> vehicleStructureItems = new ArrayList<>();

        vehicleStructureItems.add("A柱");
        vehicleStructureItems.add("左侧围");
        vehicleStructureItems.add("前纵梁");
        vehicleStructureItems.add("车身地板");

        vehicleStructureItems.add("B柱");
        vehicleStructureItems.add("右侧围");
        vehicleStructureItems.add("后纵梁");
        vehicleStructureItems.add("疑似泡水");

        vehicleStructureItems.add("C柱");
        vehicleStructureItems.add("前减震器座");
        vehicleStructureItems.add("防火墙");
        vehicleStructureItems.add("疑似火烧");

        vehicleStructureItems.add("D柱");
        vehicleStructureItems.add("后减震器座");
        vehicleStructureItems.add("后围板");

        return vehicleStructureItems;
    }

    public static List<String> getDrivetrainItems() {
        // Eight drivetrain and system labels, with positions 0 to 7 in the order added.
        List<String> drivetrainItems = new ArrayList<>();
        drivetrainItems.add("发动机");
        drivetrainItems.add("前/后桥");
        drivetrainItems.add("转向系统");
        drivetrainItems.add("空调系统");
        drivetrainItems.add("变速箱");
        drivetrainItems.add("悬架系统");
        drivetrainItems.add("制动系统");
        drivetrainItems.add("气囊安全带");
        return drivetrainItems;
    }

    public static List<String> getVehicleExteriorItems() {
        // Fifteen exterior panel and glass labels; a label's index follows this add order.
        List<String> vehicleExteriorItems = new ArrayList<>();

        vehicleExteriorItems.add("左前门");
        vehicleExteriorItems.add("左前翼子板");
        vehicleExteriorItems.add("前机盖");
        vehicleExteriorItems.add("车顶");
        vehicleExteriorItems.add("左后门");
        vehicleExteriorItems.add("左后翼子板");
        vehicleExteriorItems.add("后尾门");
        vehicleExteriorItems.add("底大边");
        vehicleExteriorItems.add("右后门");
        vehicleExteriorItems.add("右后翼子板");
        vehicleExteriorItems.add("前保险杠");
        vehicleExteriorItems.add("挡风玻璃");
        vehicleExteriorItems.add("右前门");
        vehicleExteriorItems.add("右前翼子板");
        vehicleExteriorItems.add("后保险杠");

        return vehicleExteriorItems;
    }


    /**
     * Returns four filters in the order vocation, loanLimit, house, car; each tag has a string id
     * starting at "1" and a display label.
     */
    public static List<FilterBean> getFilterBeans() {
        List<FilterBean> filterBeans = new ArrayList<>();

        FilterBean of = new FilterBean();
        of.setFilterType("职业类型");
        of.setKey("vocation");
        List<ScreenConditionBean.TagsBean> tagsBeans = new ArrayList<>();
        tagsBeans.add(new ScreenConditionBean.TagsBean("1", "上班族"));
        tagsBeans.add(new ScreenConditionBean.TagsBean("2", "私营业主"));
        tagsBeans.add(new ScreenConditionBean.TagsBean("3", "公务员"));
        of.setFilterConditions(tagsBeans);

        FilterBean lt = new FilterBean();
        lt.setFilterType("贷款期限");
        lt.setKey("loanLimit");
        List<ScreenConditionBean.TagsBean> tagsBeans1 = new ArrayList<>();
        tagsBeans1.add(new ScreenConditionBean.TagsBean("1", "6个月"));
        tagsBeans1.add(new ScreenConditionBean.TagsBean("2", "12个月"));
        tagsBeans1.add(new ScreenConditionBean.TagsBean("3", "24个月"));
        tagsBeans1.add(new ScreenConditionBean.TagsBean("4", "36个月"));
        lt.setFilterConditions(tagsBeans1);

        List<ScreenConditionBean.TagsBean> tagsBeans2 = new ArrayList<>();
        tagsBeans2.add(new ScreenConditionBean.TagsBean("1", "有"));
        tagsBeans2.add(new ScreenConditionBean.TagsBean("2", "无"));

        // The house and car filters receive the same tagsBeans2 list instance, so any change made
        // through one filter's conditions also shows up in the other.
        FilterBean fc = new FilterBean();
        fc.setFilterType("房产");
        fc.setKey("house");
        fc.setFilterConditions(tagsBeans2);

        FilterBean car = new FilterBean();
        car.setFilterType("车产");
        car.setKey("car");
        car.setFilterConditions(tagsBeans2);

        filterBeans.add(of);
        filterBeans.add(lt);
        filterBeans.add(fc);
        filterBeans.add(car);
        return filterBeans;
    }
}
