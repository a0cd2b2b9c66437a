/*
 * Plays a lecture's video streams in the detail player and shows the lecture's related material as
 * tabs in a pager. A CourseCatalogBean arriving on the RxBus sets currentCourseId, reports a saved
 * position through replayFrom, then calls loadVideoDetail. loadVideoDetail fills the header,
 * builds playUrls from the first bean's solicit_url and stream ids, and posts that bean as a
 * sticky EventBus event. playUrls and playIndex are shared by loadVideoDetail, replayFrom and
 * onPlayCompleted: when a stream finishes, playIndex moves to the next URL and wraps back to the
 * first. The favourite icon and collectState are set from the loaded bean and switched by
 * requestCollect.
 */
package com.valdevik.app.main.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.androidkun.xtablayout.XTabLayout
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.eightbitlab.rxbus.Bus
import com.eightbitlab.rxbus.registerInBus
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.xzwzz.raisebook.core.utils.StatusBarUtil
import com.valdevik.app.CourseHelper
import com.valdevik.app.RequestCallback
import com.valdevik.app.api.VideoApi
import com.valdevik.app.bean.CourseCatalogBean
import com.valdevik.app.bean.VideoPlayBean
import com.valdevik.app.core.RetrofitClient
import com.valdevik.app.core.base.CommonPagerAdapter
import com.valdevik.app.core.extension.launchNet
import com.valdevik.app.main.fragment.CourseCatalogFragment
import com.valdevik.app.main.fragment.CourseDetailFragment
import com.valdevik.app.main.fragment.PdfFragment
import com.valdevik.app.main.fragment.RelevantPapersFragment
import com.valdevik.app.main.fragment.TeacherIntroductionFragment
import com.valdevik.jjdjt.R
import kotlinx.android.synthetic.main.activity_video.*
import org.greenrobot.eventbus.EventBus

/**
 * Network requests here use currentCourseId, while the tab fragments are built from the launch
 * courseId.
 */
class VideoActivity : VideoDetailBaseActivity<StandardGSYVideoPlayer>() {

    //是否收藏,0-未收藏   1-已收藏
    private var collectState = 0

    //当前播放地址下标
    private var playIndex: Int = 0

    override fun getContentView(): Int {
        return R.layout.activity_video
    }

    override fun initView() {
        StatusBarUtil.setPaddingSmart(this, black_view)
        registerLoadingLoadsir(coordinator)
        LogUtils.e("讲座ID：$courseId")

        initTabLayout()
        // Each catalog selection restarts playback, and registerInBus ties the subscription to
        // this activity. A course_id of "-1" falls back to the launch course, and the item's type
        // becomes the autoPlay flag.
        Bus.bus.ofType(CourseCatalogBean::class.java).subscribe {
            if (it.course_id == "-1") {
                currentCourseId = courseId
            } else {
                currentCourseId = it.course_id
            }
            // This runs before loadVideoDetail resets playUrls and playIndex, so its skip check
            // uses the lesson that was playing before.
            replayFrom(CourseHelper.getPlayPosition(this, currentCourseId))
            loadVideoDetail(it.type)
        }.registerInBus(this)
    }

    override fun setListener() {
        img_collect.setOnClickListener {
            // The argument only decides which icon and toast follow success; the request itself
            // sends just the course id.
            if (collectState == 0) {
                requestCollect(1)
            } else {
                requestCollect(0)
            }
        }
    }

    /**
     * 设置标签栏
     */
    private fun initTabLayout() {
        mViewPager.adapter = mAdapter
        mAdapter.addData(CourseCatalogFragment.newInstance(courseId, playCode), "系列课程")
            .addData(PdfFragment.newInstance(courseId), "课件讲义")
            .addData(CourseDetailFragment.newInstance(courseId), "课程详情")
            .addData(TeacherIntroductionFragment.newInstance(courseId), "专家简介")
            .addData(RelevantPapersFragment.newInstance(courseId), "自测练习")
            .notifyDataSetChanged()
        // Five tabs are added above, so the count is over 4 and the bar scrolls.
        if (mAdapter.getmFragments().size > 4) {
            xTabLayout.tabMode = XTabLayout.MODE_SCROLLABLE
        } else {
            xTabLayout.tabMode = XTabLayout.MODE_FIXED
        }
        xTabLayout.setupWithViewPager(mViewPager)
    }

    /**
     * Sends position and currentCourseId to replayAsync and ignores the reply. With more than one
     * URL, calls at index 0 or 2 return early, so with three URLs only index 1 is reported. With
     * zero or one URL, every call is sent.
     */
    private fun replayFrom(position: Long) {
        //多地址时，下标为0或2时不请求
        if (playUrls.size > 1) {
            if (playIndex == 0 || playIndex == 2) {
                return
            }
        }
        launchNet(api.replayAsync(position, currentCourseId), object : RequestCallback<String>() {
            override fun onSuccess(result: String) {
            }
        })
    }

    /**
     * Created lazily on first use in initTabLayout.
     */
    private val mAdapter: CommonPagerAdapter by lazy {
        CommonPagerAdapter(supportFragmentManager)
    }

    //播放多个地址
    private val playUrls = ArrayList<String>()

    /**
     * Runs only if a lesson was selected. It stores the position locally, keyed by course id, and
     * also reports it to the server.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (!TextUtils.isEmpty(currentCourseId)) {
            SPUtils.getInstance().put(currentCourseId, detailPlayer.gsyVideoManager.currentPosition)
            val currentPosition = detailPlayer.gsyVideoManager.currentPosition
            replayFrom(currentPosition)
        }
    }

    /**
     * For example, with three URLs, finishing index 0 autoplays index 1 and finishing index 1
     * reports the position first. Finishing index 2 makes playUrls[3] throw, so the catch loads
     * index 0 without starting it.
     */
    override fun onPlayCompleted(url: String?, vararg objects: Any) {
        val currentPosition = detailPlayer.gsyVideoManager.currentPosition
        LogUtils.e("播放完毕：$playIndex")
        //如果是多地址
        if (playUrls.size > 1) {
            if (playIndex == 1) {
                replayFrom(currentPosition)
            }
        } else {
            replayFrom(currentPosition)
        }
        try {
            playIndex++
            playUrl(playUrls[playIndex])
            detailPlayer.startButton.performClick()
        } catch (e: Exception) {
            //越界时回到第一个地址，不自动播放
            playIndex = 0
            playUrl(playUrls[playIndex])
        }
        LogUtils.e("准备播放：$playIndex")
    }

    override fun getDetailPlayer(): StandardGSYVideoPlayer? {
        return detailPlayer
    }

    /**
     * Both entry points pass courseId and the cover image. Only startWithPlayCode adds playCode,
     * which CourseCatalogFragment receives.
     */
    companion object VideoLauncher {
        /**
         * 跳转讲座
         * @param context Context
         * @param courseId String  课程CourseID
         * @param videoImg String  封面图片
         */
        fun start(context: Context, courseId: String, videoImg: String) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("courseId", courseId)
            intent.putExtra("videoImg", videoImg)
            context.startActivity(intent)
        }

        /**
         * 跳转讲座
         * @param context Context
         * @param parentId String  课程ID
         * @param videoImg String  封面图片
         * @param videoId String  播放ID
         */
        fun startWithPlayCode(context: Context, parentId: String, videoImg: String, videoId: String) {
            val intent = Intent(context, VideoActivity::class.java)
            intent.putExtra("courseId", parentId)
            intent.putExtra("videoImg", videoImg)
            intent.putExtra("playCode", videoId)
            context.startActivity(intent)
        }
    }

    /**
     * Falls back to "" when the extra is absent.
     */
    private val courseId: String by lazy { intent.getStringExtra("courseId") ?: "" }
    private val videoImg: String? by lazy { intent.getStringExtra("videoImg") }
    private val playCode: String? by lazy { intent.getStringExtra("playCode") }
    /**
     * Stays empty until a catalog bean arrives; loadVideoDetail and onDestroy test for that.
     */
    private var currentCourseId: String = ""
    private val api: VideoApi by lazy {
        RetrofitClient.getInstance().create(VideoApi::class.java)
    }

    /**
     * 请求网络加载详情
     */
    private fun loadVideoDetail(autoPlay: Int) {
        // No request is made before a lesson has been chosen.
        if (currentCourseId.isEmpty()) {
            ToastUtils.showShort("暂无资源")
            return
        }
        // Runs in the activity's scope; only the first bean of the result is used.
        launchNet(api.getData(courseId = currentCourseId), object : RequestCallback<List<VideoPlayBean>>() {
            override fun onSuccess(result: List<VideoPlayBean>) {
                // A lesson with no bean, or no stream id in it, has nothing to play.
                if (result.isEmpty() || result[0].list.isNullOrEmpty()) {
                    ToastUtils.showShort("暂无资源")
                    return
                }
                val bean = result[0]
                LogUtils.e("开始播放")
                tv_type_title.text = bean.course_name
                tv_course_time.text = String.format("授课专家：%s", bean.course_speakname)
                tv_update_time.text = String.format("上线日期：%s", bean.update_time)
                if (bean.is_collection == 0) {
                    img_collect.setImageResource(R.mipmap.ic_collect_video_gray)
                } else {
                    img_collect.setImageResource(R.mipmap.ic_collect_video_red)
                }
                collectState = bean.is_collection
                // Resetting the index makes each newly loaded lesson start at its first stream.
                // Each URL is solicit_url + "/<id>/index.m3u8", so ids [a, b] under base give
                // base/a/index.m3u8 and base/b/index.m3u8.
                playUrls.clear()
                playIndex = 0
                for (playUrlId in bean.list) {
                    playUrls.add(bean.solicit_url + String.format("/%s/index.m3u8", playUrlId))
                }
                playUrl(bean.solicit_url + String.format("/%s/index.m3u8", bean.list[0]))
                if (autoPlay == 1) {
                    detailPlayer.startButton.performClick()
                }
                // A sticky post means subscribers that register later still receive this bean.
                EventBus.getDefault().postSticky(bean)
                showSuccess()
            }
        }, scope)
    }

    /**
     * 请求收藏接口
     * @param collect Int 0-未收藏，1-已收藏
     */
    private fun requestCollect(collect: Int) {
        // Shows a dialog during the request; collectState and the icon change only on success.
        launchNet(api.collectAsync(currentCourseId),
            object : RequestCallback<String>(dialogOptions = dialog("")) {
                override fun onSuccess(result: String) {
                    if (collect == 1) {
                        collectState = 1
                        img_collect.setImageResource(R.mipmap.ic_collect_video_red)
                        ToastUtils.showShort("收藏成功")
                    } else {
                        collectState = 0
                        img_collect.setImageResource(R.mipmap.ic_collect_video_gray)
                        ToastUtils.showShort("取消成功")
                    }
                }
            }, scope)
    }
}
