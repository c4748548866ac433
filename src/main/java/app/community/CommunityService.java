/*
 * Declares the community operations: creating posts and replies, loading feeds, comments, members
 * and posts, updating a profile, uploading attachments, deleting comments, marking items read and
 * searching. Each method takes an extra object as its last parameter and returns a plain Object,
 * so the caller supplies that object and must cast or inspect the result itself. Lists and maps
 * are raw types, so their element types are not checked here.
 */
package app.community;

import app.community.tags.CreatePostContinuation;
import app.community.tags.FetchTagListSuspendLambda;

import app.community.detail.CreateResponseCoroutine;
import app.community.detail.DeletePostCoroutine;
import app.community.detail.DeleteResponseCoroutine;

import app.feed.MidaVoPageQuery;

import app.community.ui.LessonGraphQL;

import midavo.StringFormatter;

import com.garrino.education.community.community.detail.ClapPostRetryLoop;
import com.garrino.education.community.community.detail.ClapResponsesRetryLoop;
import com.garrino.education.community.community.detail.ResponseListLoadContinuation;
import com.garrino.education.community.community.feed.filter.GetFilterListCoroutine;

import java.util.ArrayList;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public interface CommunityService {
    Object createPost(@NotNull String text, @NotNull String secondText, @NotNull ArrayList list, @NotNull ArrayList secondList, @NotNull CreatePostContinuation createPostContinuation);

    Object submitVotes(@NotNull ArrayList list, @NotNull FetchTagListSuspendLambda fetchTagListSuspendLambda);

    Object loadFeed(@NotNull GetFilterListCoroutine getFilterListCoroutine);

    Object fetchComments(String text, @NotNull LessonGraphQL lessonGraphQL);

    Object replyToComment(@NotNull String text, @NotNull String secondText, @NotNull ArrayList list, @NotNull CreateResponseCoroutine continuation);

    Object fetchCommunityDetail(@NotNull String text, @NotNull ResponseListLoadContinuation responseListLoadContinuation);

    Object fetchMembers(@NotNull String text, @NotNull DeletePostCoroutine deletePostCoroutine);

    Object updateProfile(@NotNull HashMap hashMap, @NotNull ClapResponsesRetryLoop clapResponsesRetryLoop);

    Object loadPosts(@NotNull String text, int i, @NotNull ClapPostRetryLoop clapPostRetryLoop);

    Object uploadAttachments(@NotNull ArrayList list, String text, @NotNull MidaVoPageQuery midaVoPageQuery);

    /**
     * Only the first String is required; the second may be null.
     */
    Object deleteComment(@NotNull String text, String secondText, @NotNull ResponseListLoadContinuation responseListLoadContinuation);

    Object markRead(@NotNull String text, @NotNull DeleteResponseCoroutine deleteResponseCoroutine);

    Object searchCommunity(String text, @NotNull StringFormatter stringFormatter);
}
