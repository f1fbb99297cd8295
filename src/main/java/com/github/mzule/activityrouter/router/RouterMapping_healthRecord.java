/*
 * Registers 42 route strings for the healthRecord screens, pairing each with an activity class
 * from com.lorvario.dcloudnx.healthRecord.view through Routers.map inside the single static map()
 * method. Every registration repeats the same three steps: build a new ExtraTypes, set its
 * transfer to null, then call Routers.map with null as the third argument. The class holds no
 * state of its own, so nothing reaches Routers until map() runs, and calling map() again repeats
 * every one of the 42 calls.
 */
package com.github.mzule.activityrouter.router;

final public class RouterMapping_healthRecord {
	public final static void map() {
		// A new ExtraTypes is built before each Routers.map call, so no two routes in this method
		// share an ExtraTypes object. A route added by copying a block should keep both the new
		// instance and the setTransfer(null) line.
		ExtraTypes extras = new ExtraTypes();
		extras.setTransfer(null);
		// Route strings here start with either "healthyRecord" or "healthRecord". These are
		// different strings, so "healthRecord/searchHospital" is not the route registered on this
		// line.
		Routers.map("healthyRecord/searchHospital", com.lorvario.dcloudnx.healthRecord.view.SearchHospitalActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		// Every call in this method passes null as the third argument and an ExtraTypes with
		// transfer set to null, so none of the 42 routes differ in those settings. A route that
		// needs other values must change only its own block.
		Routers.map("user/healthConsultant/list", com.lorvario.dcloudnx.healthRecord.view.HealthCounselorListActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("user/homeDoctor/list", com.lorvario.dcloudnx.healthRecord.view.HomeDoctorListActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthRecord/inspection/selectReport", com.lorvario.dcloudnx.healthRecord.view.ReportTypeSelectActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("user/healthConsultant/mine", com.lorvario.dcloudnx.healthRecord.view.HealthCounselorListShowActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthRecord/inspection/writeReport", com.lorvario.dcloudnx.healthRecord.view.WriteCheckReportTableActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/medicalInfo", com.lorvario.dcloudnx.healthRecord.view.DrugInfoActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/healthyTest", com.lorvario.dcloudnx.healthRecord.view.HealthTestActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/selectInquireList", com.lorvario.dcloudnx.healthRecord.view.SelectInquireiesListActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/healthyInquireDetail", com.lorvario.dcloudnx.healthRecord.view.HealthInquireShowActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		// "case/history/create" and "case/detail" share the "case/" prefix but go to unrelated
		// classes: CreateArchivedCaseActivity here and SpecialInquireActivity further down.
		Routers.map("case/history/create", com.lorvario.dcloudnx.healthRecord.view.CreateArchivedCaseActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("patient/info", com.lorvario.dcloudnx.healthRecord.view.PatientInfoActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/router", com.lorvario.dcloudnx.healthRecord.view.HealthRecordRouterActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/healthSetting", com.lorvario.dcloudnx.healthRecord.view.HealthRecordHealthSettingActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("user/patient/tagList", com.lorvario.dcloudnx.healthRecord.view.PatientTagListActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/pathologicalSigns", com.lorvario.dcloudnx.healthRecord.view.AddPathologicalSignsActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		// CreateSpecialExpertActivity is registered twice: here as "special/inquiry/create" and
		// again as "writerPayCase" at the end of the method. Both strings lead to the same class,
		// so renaming or moving that class means updating both calls.
		Routers.map("special/inquiry/create", com.lorvario.dcloudnx.healthRecord.view.CreateSpecialExpertActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/inquire/writeFeedback", com.lorvario.dcloudnx.healthRecord.view.PatientFeedBackActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/seekHelp", com.lorvario.dcloudnx.healthRecord.view.PatientSeekActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/doctorDidateList", com.lorvario.dcloudnx.healthRecord.view.DoctorCandidateListActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthRecord/inspectionFactor", com.lorvario.dcloudnx.healthRecord.view.InspectionFactorActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("user/patient/setTag", com.lorvario.dcloudnx.healthRecord.view.SetPatientTagActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/inquire/specialInquireEvaluate", com.lorvario.dcloudnx.healthRecord.view.SpecialInquireEvaluateActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/relationMember", com.lorvario.dcloudnx.healthRecord.view.HealthRecordRelationMemberActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("user/patient/select", com.lorvario.dcloudnx.healthRecord.view.SelectPatientActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/payCaseInfo", com.lorvario.dcloudnx.healthRecord.view.PayCaseInfoActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		// "user/patient/edit" is paired with PatientTagCreateActivity. Only this call links the
		// route string to the class; neither name is derived from the other.
		Routers.map("user/patient/edit", com.lorvario.dcloudnx.healthRecord.view.PatientTagCreateActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		// "healthRecord/bodySign" and "healthRecord/bodySign/search", registered further down, are
		// two separate strings. One goes to BodySignActivity and the other to
		// SearchBodySignActivity.
		Routers.map("healthRecord/bodySign", com.lorvario.dcloudnx.healthRecord.view.BodySignActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("search/diseases", com.lorvario.dcloudnx.healthRecord.view.DiseaseActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		// "healthCounselorRelateList", like "declare", "SaveCaseDetail" and "writerPayCase" below,
		// has no slash-separated prefix. These strings also differ in capitalisation, and each is
		// passed to Routers.map exactly as written.
		Routers.map("healthCounselorRelateList", com.lorvario.dcloudnx.healthRecord.view.HealthCounselorRelateListActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("addMore/fillFrom", com.lorvario.dcloudnx.healthRecord.view.AppendContentActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/manager", com.lorvario.dcloudnx.healthRecord.view.HealthRecordActivityV2.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/createHealthyInquire", com.lorvario.dcloudnx.healthRecord.view.CreateHealthInquireActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthRecord/bodySign/search", com.lorvario.dcloudnx.healthRecord.view.SearchBodySignActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthRecord/checkReport", com.lorvario.dcloudnx.healthRecord.view.CheckReportActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		// The activity here is SpecialInquireActivity, not a class with "case" in its name, even
		// though the route is "case/detail".
		Routers.map("case/detail", com.lorvario.dcloudnx.healthRecord.view.SpecialInquireActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthRecord/medicalProduct/list", com.lorvario.dcloudnx.healthRecord.view.MedicalProductListActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/pathologicalSignsInfo", com.lorvario.dcloudnx.healthRecord.view.PathologicalSignsInfoActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("healthyRecord/medicalTreatmentHistory", com.lorvario.dcloudnx.healthRecord.view.TreatmentRecordActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("declare", com.lorvario.dcloudnx.healthRecord.view.DeclareActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		Routers.map("SaveCaseDetail", com.lorvario.dcloudnx.healthRecord.view.SaveCaseDetailActivity.class, null, extras);
		extras = new ExtraTypes();
		extras.setTransfer(null);
		// This second route to CreateSpecialExpertActivity gets its own ExtraTypes object,
		// separate from the one given to "special/inquiry/create". Changing the extras built in
		// this block leaves that other registration untouched.
		Routers.map("writerPayCase", com.lorvario.dcloudnx.healthRecord.view.CreateSpecialExpertActivity.class, null, extras);
	}
}
