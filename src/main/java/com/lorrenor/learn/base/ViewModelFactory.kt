/*
 * Builds view models for ViewModelProvider by checking the requested class against four known
 * types in order. It returns a new instance of the first match through an unchecked cast, and any
 * other class throws IllegalArgumentException.
 */
package com.lorrenor.learn.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorrenor.learn.ui.main.index.IndexViewModel
import com.lorrenor.learn.ui.main.search.SearchViewModel
import com.lorrenor.learn.ui.order.OrderViewModel
import com.lorrenor.learn.ui.user.viewModel.UserAdminViewModel

class ViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is also true when the requested class is a supertype of the candidate.
        // For example, asking for BaseViewModel matches this first branch and returns a
        // SearchViewModel.
        val vm: BaseViewModel = if (modelClass.isAssignableFrom(SearchViewModel::class.java)){
            SearchViewModel()
        }else if (modelClass.isAssignableFrom(IndexViewModel::class.java)){
            IndexViewModel()
        }else if(modelClass.isAssignableFrom(UserAdminViewModel::class.java)){
            UserAdminViewModel()
        }else if(modelClass.isAssignableFrom(OrderViewModel::class.java)){
            OrderViewModel()
        }
        else {
            throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        }
        // The cast is unchecked because of type erasure, and the branch tests above ensure vm fits
        // T.
        return vm as T
    }
}
