/*
 * Reduces the medical arrearage fetch actions into a state object that is read from and left in
 * the shared Store under this class's simple name. The stored state is fetched, or created on
 * first use, and then changed in place. START sets pending and clears the error flag. The
 * first-page finish action clears the rows and refills them from the NetworkHelper-parsed payload.
 * The paging finish action appends rows and moves the page index forward. Any parse, network or
 * action failure leaves an error message.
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

public class SbcxArrearageMedicalReducer implements Reduce {

	private static final String IDENTIFIER = SbcxArrearageMedicalReducer.class
			.getSimpleName();

	@Override
	public String getIdentifier() {
		return IDENTIFIER;
	}

	/**
	 * The field-to-label pairs used for each row. Rows list entries in this order, and a record
	 * missing any of these fields raises JSONException.
	 */
	private static final String[][] keys = {
		{"DWMC", "单位名称"},
		{"JFNY", "应缴年月"},
		{"SHNY", "审核年月"},
		{"YJLX", "应缴类型"},
		{"JFJS", "应缴基数"},
		{"GRJFJE", "个人应缴金额"},
		{"HRZHJE", "单位划入账户金额"},
		{"HRTCJE", "单位划入统筹金额"},
		{"GRJFLX", "个人应缴利息"},
		{"HRZHLX", "单位划入账户利息"},
		{"HRTCLX", "单位划入统筹利息"},
		{"ZNJ", "滞纳金"}
	};

	@Override
	public IState handleAction(Action action) {

		SbcxArrearageMedicalState newState = null;
		if (action.getType() != ActionType.FETCH_MEDICAL_ARREARAGE
				&& action.getType() != ActionType.FETCH_MEDICAL_ARREARAGE_WITHPAGE) {
			return null;
		}
		newState = (SbcxArrearageMedicalState) Store.getInstance().getState(
				IDENTIFIER);
		if (newState == null) {
			newState = new SbcxArrearageMedicalState();
		}
		// Only the pending and error flags change on START; the data from the last finished fetch
		// is still shown meanwhile.
		if (action.getSequence() == Action.START) { 
			newState.setPending(true);
			newState.setError(false);
		} else { 
			switch (action.getType()) {
			case ActionType.FETCH_MEDICAL_ARREARAGE: {
				String data;
				if (!action.getError()) { 
					newState.setPending(false);
					// The rows are cleared before the payload is checked, so a failed first-page
					// fetch leaves an empty list.
					newState.getDatas().clear();
					data = (String) action.getPayload();
					NetworkHelper helper = new NetworkHelper(data);
					if (helper.getResult() == 200) {
						try {
							JSONArray arr = new JSONArray(helper.getData());

							for (int i = 0; i < arr.length(); i++) {
								JSONObject obj = arr.getJSONObject(i);
								ArrayList<BasicInfoEntry> plist = new ArrayList<BasicInfoEntry>();
								BasicInfoEntry entry;
								for (String[] key : keys) {
									entry = new BasicInfoEntry(key[1],
											obj.getString(key[0]));
									plist.add(entry);
								}

								newState.getDatas().add(plist);

							}
							// A non-empty response sets hasMore true; an empty one sets it false,
							// which tells callers that no further page is expected.
							if (arr.length() > 0) {
								newState.setHasMore(true);
							} else {
								newState.setHasMore(false);
							}
							newState.setPageIndex(1);
							// This break exits the switch on success, so the error lines after the
							// if chain run only for failures.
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
				// Shared failure tail: the message is the fixed parse text, the helper's message
				// for a non-200 result, or the payload of an errored action.
				newState.setError(true);
				newState.setErrorMsg(data);
				break;
			}
			case ActionType.FETCH_MEDICAL_ARREARAGE_WITHPAGE:
				if (!action.getError()) { 
					newState.setPending(false);
					String data = (String) action.getPayload();
					NetworkHelper helper = new NetworkHelper(data);
					if (helper.getResult() == 200) {
						try {
							JSONArray arr = new JSONArray(helper.getData());

							for (int i = 0; i < arr.length(); i++) {
								JSONObject obj = arr.getJSONObject(i);
								ArrayList<BasicInfoEntry> plist = new ArrayList<BasicInfoEntry>();
								BasicInfoEntry entry;
								for (String[] key : keys) {
									entry = new BasicInfoEntry(key[1],
											obj.getString(key[0]));
									plist.add(entry);
								}

								newState.getDatas().add(plist);

							}
							if (arr.length() > 0) {
								newState.setHasMore(true);
							} else {
								newState.setHasMore(false);
							}
							// Incremented only on a full parse: after the first page sets 1, two
							// successful appends bring it to 3.
							newState.setPageIndex(newState.getPageIndex() + 1);
						} catch (JSONException e) {
							e.printStackTrace();
							newState.setError(true);
							newState.setErrorMsg("解析错误(code:1001)");
						}
					} else {
						newState.setError(true);
						newState.setErrorMsg(helper.getMessage());
					}
				} else {
					newState.setPending(false);
					newState.setError(true);
					newState.setErrorMsg((String) action.getPayload());
				}
				break;
			default:
				break;
			}
		}
		return newState;
	}

}
