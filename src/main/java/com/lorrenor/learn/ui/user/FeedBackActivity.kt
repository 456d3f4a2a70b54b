/*
 * Shows the user's feedback history and lets them send new feedback from the title bar's right
 * icon. On start it resets the unread feedback count to 0 and gets a FeedbackViewModel. It
 * registers an observer on the model's LiveData before asking the model to load, so each emitted
 * list closes the loading dialog and replaces the adapter's data. A send that succeeds closes the
 * screen, and empty text only shows a toast.
 */
package com.lorrenor.learn.ui.user

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorrenor.learn.R
import com.lorrenor.learn.base.BaseActivity
import com.lorrenor.learn.service.AccountService
import com.lorrenor.learn.ui.main.data.reponse.Feedback
import com.lorrenor.learn.ui.user.adapter.FeedbackAdapter
import com.lorrenor.learn.ui.user.data.UserApi
import com.lorrenor.learn.ui.user.viewModel.FeedbackViewModel
import com.lorrenor.learn.util.toast
import kotlinx.android.synthetic.main.activity_feedback.*

@Route(path = "/app/feedBack")
class FeedBackActivity : BaseActivity() {

    // Created on first use, which is when initFeedbackList attaches it to the list.
    private val mFeedbackAdapter: FeedbackAdapter by lazy {
        FeedbackAdapter()
    }
    // Stays null until initView runs, and calls made before then are skipped.
    private var viewModel: FeedbackViewModel? = null

    override fun initView() {
        showTitleName(resources.getString(R.string.feedback))
        setRightIv(R.drawable.icon_send)
        AccountService.updateFeedbackUnread(0)
        // The provider is tied to this activity, so it returns the same model instance for this
        // activity's scope.
        viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)
        initFeedbackList()
        fetchFeedbackData()
    }

    override fun setTitleRightIvClick(v: View?) {
        val content = edit_feedback.text?.toString() ?: ""
        if (content.isNotEmpty()) {
            try {
                lunchUI {
                    if (UserApi.feedBack(content).success()) {
                        toast("反馈成功")
                        finish()
                    }
                }
            } catch (e: Exception) {

            }

        } else {
            toast("反馈意见不能为空")
        }
    }

    override fun layoutResId() = R.layout.activity_feedback

    private fun initFeedbackList() {
        rList.layoutManager = LinearLayoutManager(this)
        rList.setHasFixedSize(true)
        rList.adapter = mFeedbackAdapter
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel?.feedbackLiveData?.observe(this, object : Observer<ArrayList<Feedback>> {
            override fun onChanged(feedbacks: ArrayList<Feedback>) {
                dismissLoadingDialog()
                // Each emission replaces the whole list rather than adding to it.
                mFeedbackAdapter.setNewInstance(feedbacks)
            }

        })
    }

    private fun fetchFeedbackData() {
        viewModel?.feedbackList()
    }
}
