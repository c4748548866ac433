/*
 * Resume object for the load method of PostDetailViewModel.ResponseListPagingSource. Its fields
 * hold the values load keeps across suspension points, with label marking where to continue. When
 * resumed, it re-enters the paging source's b with itself, so load carries on from the stored
 * state.
 */
package com.garrino.education.community.community.detail;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import ce.c_2;
import ce.e_2;

@e_2(c = "com.garrino.education.community.community.detail.PostDetailViewModel$ResponseListPagingSource", f = "PostDetailViewModel.kt", l = {215, 220, 238}, m = "load")
public final class ResponseListLoadContinuation extends c_2 {
    public PostDetailViewModel.ResponseListPagingSource spilledThis;
    public Object spilledPage;
    public ArrayList spilledList;
    public PostDetailViewModel.ResponseListPagingSource spilledSource;
    public PostDetailViewModel.ResponseListPagingSource spilledTarget;
    public int label;
    public final PostDetailViewModel.ResponseListPagingSource pagingSource;
    public Object result;

    public ResponseListLoadContinuation(PostDetailViewModel.ResponseListPagingSource responseListPagingSource, c_2 completion) {
        super(completion);
        this.pagingSource = responseListPagingSource;
    }

    @Override
    public final Object r(@NotNull Object obj) {
        // The resumed value is stored before re-entry so b can read it from result.
        this.result = obj;
        // Sets the sign bit so the load call knows it is resuming.
        this.label |= 0x80000000;
        // Null goes in place of the normal argument; b is handed this object, which carries the
        // state instead.
        return this.pagingSource.b(null, this);
    }
}
