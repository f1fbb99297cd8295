/*
 * Converts three kinds of article beans into the shared UnifiedArticle shape, looking up subject
 * names in Realm for two of them. Results are cached per instance under a source prefix plus the
 * bean's id, so a repeated bean returns the same object. Descriptive fields are filled only when
 * that object is first built, while counts and display flags are rewritten on each call. Cached
 * objects are shared, so a caller's change to one shows up in later results.
 */
package com.common.base.model.transfrom;

import android.text.TextUtils;

import com.common.base.model.Subjects;
import com.common.base.model.cases.AcademicMarket;
import com.common.base.model.doctor.DoctorPublish;
import com.common.base.model.doctor.HotArticle;
import com.common.base.model.unifiedModel.UnifiedArticle;
import com.common.base.util.support.DoctorStatusUtil;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ArticleTransform {
    /**
     * Keys join a source name and an id, for example "HotArticle" with resourceId 42 gives
     * "HotArticle42"; the prefix keeps equal ids from different sources apart. Entries are never
     * removed here, so they last as long as this instance.
     */
    private Map<String, UnifiedArticle> mUnifiedArticleCache = new HashMap<>();

    /**
     * Builds from a HotArticle; the Realm instance only resolves the subject name and may be null,
     * in which case no subject list is set.
     */
    public UnifiedArticle transform(HotArticle bean, Realm realm) {
        if (bean == null) {
            return null;
        }
        String key = "HotArticle" + bean.resourceId;
        UnifiedArticle unifiedArticle = mUnifiedArticleCache.get(key);
        // Title, subject, time and author fields are set only on a cache miss; a later bean with
        // the same resourceId but a changed title still gets the old title.
        if (unifiedArticle == null) {
            unifiedArticle = new UnifiedArticle();
            unifiedArticle.title = bean.productName;
            String subjectName = getSubjectNameByCode(bean.medicalSubjectCode, realm);
            if (subjectName != null) {
                unifiedArticle.subjectList = new ArrayList<>();
                unifiedArticle.subjectList.add(subjectName);
            }
            unifiedArticle.time = bean.publishedTime;
            if (bean.publishedBy != null) {
                unifiedArticle.name = bean.publishedBy.name;
                unifiedArticle.type = DoctorStatusUtil.joinWithSeparator(bean.publishedBy.tags);
                unifiedArticle.hospital = bean.publishedBy.hospitalName;
            }
            mUnifiedArticleCache.put(key, unifiedArticle);
        }
        // Counts are refreshed on every call, but all three show flags are false, so this source
        // displays neither counts nor time.
        unifiedArticle.likeCount = bean.likeCount;
        unifiedArticle.visitCount = bean.visitCount;
        unifiedArticle.showLikeCount = false;
        unifiedArticle.showVisitCount = false;
        unifiedArticle.showTime = false;
        return unifiedArticle;
    }

    /**
     * Needs no Realm: the subject name comes straight from the bean, and title and name use their
     * highlighted variants. likeCount and visitCount are never set here; only the time is shown.
     */
    public UnifiedArticle transform(DoctorPublish bean) {
        if (bean == null) {
            return null;
        }
        String key = "DoctorPublish" + bean.productId;
        UnifiedArticle unifiedArticle = mUnifiedArticleCache.get(key);
        if (unifiedArticle == null) {
            unifiedArticle = new UnifiedArticle();
            unifiedArticle.titleHighLight = bean.productNameHighLight;
            if (bean.medicalSubjectName != null) {
                unifiedArticle.subjectList = new ArrayList<>();
                unifiedArticle.subjectList.add(bean.medicalSubjectName);
            }
            unifiedArticle.time = bean.publishedTime;
            if (bean.publishedBy != null) {
                unifiedArticle.nameHighLight = bean.publishedBy.nameHighLight;
                unifiedArticle.type = bean.publishedBy.levelDesc;
                unifiedArticle.hospital = bean.publishedBy.hospitalName;
            }
            mUnifiedArticleCache.put(key, unifiedArticle);
        }
        unifiedArticle.showLikeCount = false;
        unifiedArticle.showVisitCount = false;
        unifiedArticle.showTime = true;
        return unifiedArticle;
    }

    public UnifiedArticle transform(AcademicMarket bean, Realm realm) {
        if (bean == null) {
            return null;
        }
        String key = "AcademicMarket" + bean.productId;
        UnifiedArticle unifiedArticle = mUnifiedArticleCache.get(key);
        if (unifiedArticle == null) {
            unifiedArticle = new UnifiedArticle();
            // Without a summary the title and subject list stay null, but time and author fields
            // are still filled; counts and all three flags are then refreshed on every call.
            if (bean.summary != null) {
                unifiedArticle.title = bean.summary.title;
                String subjectName = getSubjectNameByCode(bean.summary.medicalSubjectCode, realm);
                if (subjectName != null) {
                    unifiedArticle.subjectList = new ArrayList<>();
                    unifiedArticle.subjectList.add(subjectName);
                }
            }
            unifiedArticle.time = bean.publishedTime;
            if (bean.publishedBy != null) {
                unifiedArticle.name = bean.publishedBy.name;
                unifiedArticle.type = DoctorStatusUtil.joinWithSeparator(bean.publishedBy.tags);
                unifiedArticle.hospital = bean.publishedBy.hospitalName;
            }
            mUnifiedArticleCache.put(key, unifiedArticle);
        }
        unifiedArticle.visitCount = bean.visitCount;
        unifiedArticle.likeCount = bean.likeCount;
        unifiedArticle.showLikeCount = true;
        unifiedArticle.showVisitCount = true;
        unifiedArticle.showTime = true;
        return unifiedArticle;
    }

    /**
     * Looks up the subject name for the given subject id; returns null if not found.
     */
    private static String getSubjectNameByCode(String code, Realm realm) {
        String name = null;
        if (realm != null && !TextUtils.isEmpty(code)) {
            try {
                RealmQuery<Subjects> subjectsRealmQuery = realm.where(Subjects.class)
                        .equalTo("id", code);
                RealmResults<Subjects> all = subjectsRealmQuery.findAll();
                if (all.size() > 0) {
                    Subjects subjects = all.get(0);
                    if (subjects != null) {
                        name = subjects.getName();
                    }
                }
            } catch (Exception ignored) {
            }
        }
        return name;
    }

}
