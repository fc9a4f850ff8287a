/*
 * Fills two shared static lists of status labels for leads and sales stages. Until loadforc1 runs,
 * both lists are null. The lead list holds coded entries grouped by the prefixes C, NI and NE, and
 * it is built first. The sales list is then derived from it through UiHelper.addItemAndCreateList
 * and extended with stage labels. Each call assigns newly built lists to both fields.
 */
package com.solvavel.e2e.helper;

import java.util.ArrayList;

import unnamed.UiHelper;

public class LeadAndSalesHelper {

	/**
	 * Public and mutable, so any change a caller makes to these lists is seen by every other
	 * reader.
	 */
	public static ArrayList<String> leadStatListF1, salesStagList;

	/**
	 * The order of the add calls sets display order: 10 C entries, 8 NI entries and 7 NE entries,
	 * 25 lead statuses in all.
	 */
	public static void loadforc1() {
		leadStatListF1 = new ArrayList<String>();
		leadStatListF1.add("C1- Không chắc - Đang băn khoăn về khoản vay");
		leadStatListF1.add("C2- Không chắc - Đang băn khoăn về lãi suất");
		leadStatListF1.add("C3- Không chắc - Cần tham khảo gia đình");
		leadStatListF1.add("C4- Không chắc - Suy nghĩ khoản vay có bảo hiểm");
		leadStatListF1.add("C5- Không chắc - Khả năng trả khoản vay");
		leadStatListF1.add("C6- Không chắc - Cần chuẩn bị giấy tờ");
		leadStatListF1.add("C7- Không chắc - Suy nghĩ mục đích sử dụng khoản vay");
		leadStatListF1.add("C8- Số điện thoại không có thực");
		leadStatListF1.add("C9- Đang bận - Không thể nói chuyện");
		leadStatListF1.add("C10- Không nghe máy");

		leadStatListF1.add("NI1- Lãi suất cao");
		leadStatListF1.add("NI2- Khoản vay thấp");
		leadStatListF1.add("NI3- Thời hạn vay quá dài/ngắn");
		leadStatListF1.add("NI4- Thủ tục lâu/ phức tạp");
		leadStatListF1.add("NI5- Nhận được đề nghị cho vay khác");
		leadStatListF1.add("NI6- Không có nhu cầu");
		leadStatListF1.add("NI7- Có thành kiến về dịch vụ của Acme Bank/ Acme Finance");
		leadStatListF1.add("NI8- Không nghe máy- Sau 3 lần theo dõi");

		leadStatListF1.add("NE1- KH quá tuổi vay/ chưa đến tuổi vay");
		leadStatListF1.add("NE2- Đã có hồ sơ trong LG/CRC");
		leadStatListF1.add("NE3- CIC - Khoản vay tại Acme Finance");
		leadStatListF1.add("NE4- CIC khách hàng xấu/có nợ chú ý/Quan hệ với từ 3 TCTD trở lên");
		leadStatListF1.add("NE5- Không thể cung cấp đầy đủ giấy tờ");
		leadStatListF1.add("NE6- Cung cấp đủ giấy tờ nhưng không đủ tiêu chuẩn");
		leadStatListF1.add("NE7- Lý do khác");

		// This must run after the lead list is complete, because the sales list starts from what
		// UiHelper.addItemAndCreateList returns for the lead list and the NI8 label; the stage
		// labels below are appended to that returned list.
		salesStagList = UiHelper.addItemAndCreateList(leadStatListF1, "NI8- Không nghe máy- Sau 3 lần theo dõi");
		salesStagList.add("Xử lý");
		salesStagList.add("Cuộc hẹn");
		salesStagList.add("N- Mới");
		salesStagList.add("F1- Theo dõi lần 1");
		salesStagList.add("F2- Theo dõi lần 2");
		salesStagList.add("F3- Theo dõi lần 3");
		salesStagList.add("NI- Không thích");
		salesStagList.add("NE- Không thỏa điều kiện");
		salesStagList.add("P- Xử lý");
		salesStagList.add("M- Kết quả cuộc hẹn");

	}
}
