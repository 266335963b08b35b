/*
 * Reduces the basic-info fetch action into a MyState kept in the shared Store under this class's
 * simple name. handleAction reads the stored state or creates one, then changes it in place. START
 * marks the state pending. A finished action clears the entries and parses the payload via
 * NetworkHelper, flattening every record's fields into one list of labelled entries, or else
 * stores an error message.
 */
package com.briravel.yxsi.reducer;

import com.melvetix.redux.Action;
import com.melvetix.redux.IState;
import com.melvetix.redux.Reduce;
import com.melvetix.redux.Store;
import com.briravel.yxsi.constant.ActionType;
import com.briravel.yxsi.model.BasicInfoEntry;
import com.briravel.yxsi.service.NetworkHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SbcxBaseinfoReducer implements Reduce {

	private static final String IDENTIFIERS = SbcxBaseinfoReducer.class
			.getSimpleName();

	@Override
	public String getIdentifier() {
		return IDENTIFIERS;
	}

	/**
	 * Field-to-label pairs, 32 in all, applied to each record in this order; a record missing any
	 * field raises JSONException.
	 */
	private final static String[][] keys =
		{
		{ "SSJG", "所属机构" },
		{ "SHBXDJZBM", "社会保险登记证编码" }, 
		{ "DWMC", "单位名称" }, 
		{ "GMSFHM", "公民身份证号码" },
		{ "XM", "姓名" },
		{ "XB", "性别" },
		{ "MZ", "民族" },
		{ "JG", "籍贯" },
		{ "WHCD", "文化程度" },
		{ "CSRQ", "出生日期" },
		{ "HYZK", "婚姻状况" },
		{ "GRJSDJ", "工人技术等级" },
		{ "ZYJSZW", "专业技术职务" },
		{ "GRSF", "个人身份" },
		{ "HKXZ", "户口性质" },
		{ "YGXZ", "用工性质" },
		{ "CJGZRQ", "参加工作日期" },
		{ "ZGLB", "职工类别" },
		{ "GWYLB", "公务员类别" },
		{ "RYLB", "应缴人员类别" },
		{ "XZZW", "行政职务" },
		{ "YLCB", "养老保险参保时间" },
		{ "YLSJS", "养老保险实际月数" },
		{ "TYJRLB", "退役军人类别" },
		{ "SHIYECB", "失业保险参保时间" },
		{ "SHIYESJS", "失业保险实际月数" },
		{ "LDMFJB", "劳模级别" },
		{ "YJLXRXM", "联系人" }, 
		{ "YJLXRDH", "联系电话" },
		{ "JZDYZBM", "邮政编码" },
		{ "HKSZD", "户口所在地" },
		{ "JZDDZ", "居住地地址" },
		};

	@Override
	public IState handleAction(Action action) {
		MyState newState = null;
		if (action.getType() != ActionType.FETCH_SBCX_BASEINFO) {
			return null;
		}
		newState = (MyState) Store.getInstance().getState(IDENTIFIERS);
		if (newState == null) {
			newState = new MyState();
		}
		// Only the flags change here, so the previous entries remain until the finish action
		// arrives.
		if (action.getSequence() == Action.START) { 
			newState.setPending(true);
			newState.setError(false);
		} else {
			switch (action.getType()) {
			case ActionType.FETCH_SBCX_BASEINFO: {
				String data;
				if (!action.getError()) { 
					newState.setPending(false);
					newState.getDatas().clear();
					data = (String) action.getPayload();
					NetworkHelper helper = new NetworkHelper(data);
					if (helper.getResult() == 200) {
						try {
							JSONArray arr = new JSONArray(helper.getData());
							BasicInfoEntry entry;
							for (int i = 0; i < arr.length(); i++) {
								JSONObject obj = arr.getJSONObject(i);
								ArrayList<BasicInfoEntry> plist = new ArrayList<BasicInfoEntry>();
								for (String[] key : keys) {
									entry = new BasicInfoEntry(key[1],
											obj.getString(key[0]));
									plist.add(entry);
								}
								// addAll flattens the records, so two records yield 64 entries in
								// sequence with no marker where one record ends.
								newState.getDatas().addAll(plist);
							}
							// hasMore is not updated on this path and keeps its previous value,
							// true by default.
							newState.setPageIndex(1);
							// The break leaves the switch on success, so the error lines after the
							// if chain run only on failure paths.
							break;
						} catch (JSONException e) {
							e.printStackTrace();
							data = "解析错误(code:1001)";
						}
					} else {
						data = helper.getMessage();
					}
				} else {
					newState.setPending(false);
					data = (String) action.getPayload();
				}
				// The message comes from the parse failure, the helper's message for a non-200
				// result, or the errored action's payload.
				newState.setError(true);
				newState.setErrorMsg(data);
				break;
			}
			default:
				break;
			}
		}
		return newState;
	}

	/**
	 * Mutable state for the basic-info reducer, stored in and returned to the Store. It starts
	 * with pending and error false, page index 1, hasMore true and an empty entry list.
	 */
	public static class MyState implements IState {
		private boolean isPending;
		private boolean isError;
		private String errorMsg;
		private int pageIndex = 1;
		private boolean hasMore = true;
		/**
		 * getDatas returns this live list, which handleAction clears and fills directly; setDatas
		 * replaces the list object.
		 */
		private ArrayList<BasicInfoEntry> datas = new ArrayList<BasicInfoEntry>();

		public static SbcxMedBillsState getDefault() {
			return new SbcxMedBillsState();
		}

		public boolean isPending() {
			return isPending;
		}

		public void setPending(boolean isPending) {
			this.isPending = isPending;
		}

		public boolean isError() {
			return isError;
		}

		public void setError(boolean isError) {
			this.isError = isError;
		}

		public String getErrorMsg() {
			return errorMsg;
		}

		public void setErrorMsg(String errorMsg) {
			this.errorMsg = errorMsg;
		}

		public int getPageIndex() {
			return pageIndex;
		}

		public void setPageIndex(int pageIndex) {
			this.pageIndex = pageIndex;
		}

		public boolean isHasMore() {
			return hasMore;
		}

		public void setHasMore(boolean hasMore) {
			this.hasMore = hasMore;
		}

		public ArrayList<BasicInfoEntry> getDatas() {
			return datas;
		}

		public void setDatas(ArrayList<BasicInfoEntry> datas) {
			this.datas = datas;
		}

	}
}
