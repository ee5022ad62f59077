/*
 * Declares the Retrofit endpoints for products: filter conditions and counts, banner and home-page
 * data, product lists, details and libraries, label grouping, into-record and monthly import
 * calls, and feedback. Each method is a POST that returns a cold Observable, which sends nothing
 * until it is subscribed. The paths are relative, so both the bsWebapp/ paths and bare ones such
 * as products/list-bank, user/sign/get-fee and getBanner resolve against the same Retrofit base
 * URL. getProductLibraries and getProductsCount take the same ProductLibraryRequestBean, so one
 * filter object can drive both the list and its count.
 */
package net.pelvorio.app.api2;

import io.reactivex.Observable;

import java.util.List;

import net.pelvorio.app.bean.BannerBean;
import net.pelvorio.app.bean.BaseBean;
import net.pelvorio.app.bean.CitysBean;
import net.pelvorio.app.bean.CreditCardBean;
import net.pelvorio.app.bean.ExhibitionCustomerBean;
import net.pelvorio.app.bean.GetProductFilterPageBean;
import net.pelvorio.app.bean.HistoryAndLablesBean;
import net.pelvorio.app.bean.IncomingDetailBean;
import net.pelvorio.app.bean.LoanProductListBean;
import net.pelvorio.app.bean.MineIncomingMonthBean;
import net.pelvorio.app.bean.MonthIncomingDetailBean;
import net.pelvorio.app.bean.MouthAnalysisBean;
import net.pelvorio.app.bean.ProductDetailBean;
import net.pelvorio.app.bean.ProductFilterCounditionBean;
import net.pelvorio.app.bean.ProductIncomingListBean;
import net.pelvorio.app.bean.ProductIndexInfoBean;
import net.pelvorio.app.bean.ProductInfoBean;
import net.pelvorio.app.bean.ProductLibraryBean;
import net.pelvorio.app.bean.ProductTypeBean;
import net.pelvorio.app.bean.ProductsCountBean;
import net.pelvorio.app.bean.request.BannerRequestBean;
import net.pelvorio.app.bean.request.BaseRequestBean;
import net.pelvorio.app.bean.request.EnshrineProductRequestBean;
import net.pelvorio.app.bean.request.IdStringRequestBean;
import net.pelvorio.app.bean.request.LoanProductListRequestBean;
import net.pelvorio.app.bean.request.PageRequestBean;
import net.pelvorio.app.bean.request.PagingRequestBean;
import net.pelvorio.app.bean.request.ProductAddLableRequestBean;
import net.pelvorio.app.bean.request.ProductDetailRequsetBean;
import net.pelvorio.app.bean.request.ProductErrorCorrectionRequestBean;
import net.pelvorio.app.bean.request.ProductIncomingListRequestBean;
import net.pelvorio.app.bean.request.ProductLibraryRequestBean;
import net.pelvorio.app.bean.request.ServiceFeeTypeRequestBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Request types are shared across calls. ProductDetailRequsetBean drives getProductDetail,
 * getProductInfo and jumpWxShare. ProductAddLableRequestBean drives addLables, geneIntoRecordKey
 * and gotoBuyForUrl, and all three of those return a raw BaseBean with no typed payload. getFee,
 * emptyHistory, enshrineProduct and feedBack also return a raw BaseBean. Paged calls use two
 * distinct types: PagingRequestBean for getMyProductListV2, getMyImport and
 * getMyMonthImportDetail, and PageRequestBean for getExtendCustomers. getMyProductListV2 and
 * getProductLibraries both return lists of ProductLibraryBean. jumpWxShare reuses BaseRequestBean
 * as its response payload type, and getIntoProductNames returns bare strings.
 */
public interface ProductApi {

    //产品筛选条件
    @POST("bsWebapp/products/getProductCondition")
    Observable<BaseBean<List<ProductFilterCounditionBean>>> getProductCondition(@Body BaseRequestBean request);

    //获取进件录入筛选的历史填写信息和分组信息
    @POST("products/get-history-and-labels")
    Observable<BaseBean<HistoryAndLablesBean>> getHistoryAndLabels(@Body BaseRequestBean request);

    //清除进件录入历史填写信息
    @POST("products/empty-history")
    Observable<BaseBean> emptyHistory(@Body BaseRequestBean request);

    /**
     * Carries no input beyond the BaseRequestBean fields. It answers with a list of
     * MouthAnalysisBean, not the filtered list types returned by getProductList and
     * getProductLibraries.
     */
    @POST("bsWebapp/findProduct/getCutParsingProductList")
    Observable<BaseBean<List<MouthAnalysisBean>>> getCutParsingProductList(@Body BaseRequestBean request);

    //获取服务费
    @POST("user/sign/get-fee")
    Observable<BaseBean> getFee(@Body ServiceFeeTypeRequestBean request);

    //银行列表
    @POST("products/list-bank")
    Observable<BaseBean<List<CreditCardBean>>> listBank(@Body BaseRequestBean request);

    //地区列表
    @POST("products/list-area")
    Observable<BaseBean<List<CitysBean>>> listArea(@Body BaseRequestBean request);

    //收藏产品
    @POST("bsWebapp/findProduct/enshrine-product")
    Observable<BaseBean> enshrineProduct(@Body EnshrineProductRequestBean request);

    //获取首页产品信息
    @POST("bsWebapp/getProductIndexInfo")
    Observable<BaseBean<ProductIndexInfoBean>> getProductIndexInfo(@Body BaseRequestBean request);

    //轮播图
    @POST("getBanner")
    Observable<BaseBean<List<BannerBean>>> getBanner(@Body BannerRequestBean request);

    //获取产品列表
    @POST("bsWebapp/products/getProductList")
    Observable<BaseBean<LoanProductListBean>> getProductList(@Body LoanProductListRequestBean request);

    //获取产品详情
    @POST("bsWebapp/products/getProductDetail")
    Observable<BaseBean<ProductDetailBean>> getProductDetail(@Body ProductDetailRequsetBean request);

    //获取我的产品库
    @POST("bsWebapp/findProduct/getMyProductListV2")
    Observable<BaseBean<List<ProductLibraryBean>>> getMyProductListV2(@Body PagingRequestBean requestBean);

    //获取产品库分类
    @POST("bsWebapp/findProduct/getProductTypes")
    Observable<BaseBean<List<ProductTypeBean>>> getProductTypes(@Body BaseRequestBean request);

    //获取产品筛选页
    @POST("bsWebapp/findProduct/getProductFilterPage")
    Observable<BaseBean<List<GetProductFilterPageBean>>> getProductFilterPage(@Body BaseRequestBean request);

    //获取产品库列表
    @POST("bsWebapp/findProduct/getProductLibraries")
    Observable<BaseBean<List<ProductLibraryBean>>> getProductLibraries(@Body ProductLibraryRequestBean request);

    //获取筛选的产品数量
    @POST("bsWebapp/findProduct/getProductsCount")
    Observable<BaseBean<ProductsCountBean>> getProductsCount(@Body ProductLibraryRequestBean request);

    //获取产品库产品信息
    @POST("bsWebapp/findProduct/getProductInfo")
    Observable<BaseBean<ProductInfoBean>> getProductInfo(@Body ProductDetailRequsetBean request);

    //产品添加分组
    @POST("bsWebapp/findProduct/addLables")
    Observable<BaseBean> addLables(@Body ProductAddLableRequestBean request);

    //生成进件录入钥匙
    @POST("bsWebapp/findProduct/geneIntoRecodeKey")
    Observable<BaseBean> geneIntoRecordKey(@Body ProductAddLableRequestBean request);

    //去购买
    @POST("bsWebapp/findProduct/gotoBuyForUrl")
    Observable<BaseBean> gotoBuyForUrl(@Body ProductAddLableRequestBean request);

    //进件记录列表
    @POST("bsWebapp/products/getIntoRecodeList")
    Observable<BaseBean<List<ProductIncomingListBean>>> getIntoRecordList(@Body ProductIncomingListRequestBean request);

    //进件记录详情
    @POST("bsWebapp/products/getIntoRecodeDetail")
    Observable<BaseBean<IncomingDetailBean>> getIntoRecordDetail(@Body IdStringRequestBean request);

    //获取我的进件月度账单
    @POST("bsWebapp/findProduct/myImport")
    Observable<BaseBean<List<MineIncomingMonthBean>>> getMyImport(@Body PagingRequestBean requestBean);

    //获取我的月度账单详情
    @POST("bsWebapp/findProduct/myMonthImportDetail")
    Observable<BaseBean<MonthIncomingDetailBean>> getMyMonthImportDetail(@Body PagingRequestBean requestBean);

    //获取进件产品名称
    @POST("bsWebapp/products/getIntoProductNames")
    Observable<BaseBean<List<String>>> getIntoProductNames(@Body BaseRequestBean requestBean);

    // 获取进件录入拓展客户
    @POST("bsWebapp/products/getExtendCustomers")
    Observable<BaseBean<List<ExhibitionCustomerBean>>> getExtendCustomers(@Body PageRequestBean requestBean);

    //报错纠错
    @POST("bsWebapp/findProduct/feedBack")
    Observable<BaseBean> feedBack(@Body ProductErrorCorrectionRequestBean request);

    //微信分享
    @POST("bsWebapp/products/jumpWxShare")
    Observable<BaseBean<BaseRequestBean>> jumpWxShare(@Body ProductDetailRequsetBean request);
}
