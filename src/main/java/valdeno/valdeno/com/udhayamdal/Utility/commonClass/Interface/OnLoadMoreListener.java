package valdeno.valdeno.com.udhayamdal.Utility.commonClass.Interface;

public interface OnLoadMoreListener {
    /**
     * load listener for receyler view
     */
    void onLoadMore();
}
