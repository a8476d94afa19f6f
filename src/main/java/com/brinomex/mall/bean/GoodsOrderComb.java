/*
 * Plain Serializable holder for placing an order: the cart lines being bought, the user ID, and
 * the recipient's address, name, phone and a message. Every getter returns the field unchanged and
 * no field is checked.
 */
package com.brinomex.mall.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsOrderComb implements Serializable{

    /**
     * Cart lines for the order; stored as passed and may be null.
     */
    private List<GoodsOrderCartDetail> orderCartDetails;
    private Long userId;
    private String receiptAddress;
    private String receipName;
    private String receipPhone;
    /**
     * Read and written through getLeave_message and setLeave_message, which keep the underscore.
     */
    private String leave_message;
    

    public List<GoodsOrderCartDetail> getOrderCartDetails() {
		return orderCartDetails;
	}

	public void setOrderCartDetails(List<GoodsOrderCartDetail> orderCartDetails) {
		this.orderCartDetails = orderCartDetails;
	}
	
	

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getReceiptAddress() {
		return receiptAddress;
	}

	public void setReceiptAddress(String receiptAddress) {
		this.receiptAddress = receiptAddress;
	}

	public String getReceipName() {
		return receipName;
	}

	public void setReceipName(String receipName) {
		this.receipName = receipName;
	}

	public String getReceipPhone() {
		return receipPhone;
	}

	public void setReceipPhone(String receipPhone) {
		this.receipPhone = receipPhone;
	}

	public String getLeave_message() {
        return leave_message;
    }

    public void setLeave_message(String leave_message) {
        this.leave_message = leave_message;
    }
}
