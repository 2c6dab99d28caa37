/*
 * Order bean passed between screens as a Parcelable, with helpers for display. Status texts come
 * from string-array resources by index, and money amounts are computed from string prices and
 * printed with two decimals. The parcel layout is Base's id and code, then the scalar fields, then
 * the products and operations lists, read back in the same order.
 */
package com.norrotix.android.show.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.norrotix.android.show.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * An order. orderId is the order number the server signs and pays by. Each product's orderCount is
 * its quantity. Prices travel as strings.
 */
public class ViewOrder extends Base {

	public String orderId;
	public int status;
	public int userId;
	public String name;
	public String mobile;
	public String address;
	public String price;
	public String remark;
	public String note;
	public ArrayList<ViewProduct> products = new ArrayList<ViewProduct>();
	public ArrayList<Operations> operations = new ArrayList<Operations>();

	public static final Parcelable.Creator CREATOR = new ViewOrderCreator();

	public ViewOrder() {
	}

	public ViewOrder(Parcel in) {
		super(in);
		orderId = in.readString();
		status = in.readInt();
		userId = in.readInt();
		name = in.readString();
		mobile = in.readString();
		address = in.readString();
		price = in.readString();
		remark = in.readString();
		note = in.readString();
		// readList appends to the lists created by the field initializers, which are still empty
		// at this point.
		in.readList(products, ViewProduct.class.getClassLoader());
		in.readList(operations, Operations.class.getClassLoader());
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeString(orderId);
		dest.writeInt(status);
		dest.writeInt(userId);
		dest.writeString(name);
		dest.writeString(mobile);
		dest.writeString(address);
		dest.writeString(price);
		dest.writeString(remark);
		dest.writeString(note);
		dest.writeList(products);
		dest.writeList(operations);
	}

	/**
	 * Shares the source's lists rather than copying them.
	 */
	public final void copyFrom(ViewOrder order) {
		// Overwrites every field, including Base's id and code; after the copy, a change to
		// products or operations through either object shows in both.
		id = order.id;
		code = order.code;
		orderId = order.orderId;
		status = order.status;
		userId = order.userId;
		name = order.name;
		mobile = order.mobile;
		address = order.address;
		price = order.price;
		remark = order.remark;
		note = order.note;
		products = order.products;
		operations = order.operations;
	}

	public static String getStatusText(Context context, int status) {
		return getText(context, R.array.order_status, status);
	}

	public static String getProductStatusText(Context context, int status) {
		return getText(context, R.array.order_product_status, status);
	}

	private static String getText(Context context, int arrayId, int index) {
		final String[] texts = context.getResources().getStringArray(arrayId);
		// An index outside the array, negative or too large, yields an empty string instead of an
		// exception.
		return index >= 0 && index < texts.length ? texts[index] : "";
	}

	/**
	 * Unit price times count, two decimals. A price that is not a number counts as 0.
	 */
	public static String formatAmount(String price, int count) {
		// Locale.US keeps the decimal separator a dot on every device, e.g. price "12.5" and count
		// 3 give "37.50".
		return String.format(Locale.US, "%.2f", parsePrice(price) * count);
	}

	/**
	 * Like formatAmount, plus the shipping fee.
	 */
	public static String formatTotal(String price, int count, int shipping) {
		// Shipping is added after the multiplication: price "12.5", count 2 and shipping 10 give
		// "35.00".
		return String.format(Locale.US, "%.2f", parsePrice(price) * count + shipping);
	}

	private static double parsePrice(String price) {
		try {
			// Any parse failure is caught and counts as 0, including the NullPointerException a
			// null price raises.
			return Double.parseDouble(price);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * One step in the order's history: what happened and when.
	 */
	public static class Operations implements Parcelable {

		public String title;
		public String time;

		public static final Parcelable.Creator CREATOR = new ViewOrderOperationsCreator();

		public Operations(String title, String time) {
			this.title = title;
			this.time = time;
		}

		public Operations(Parcel in) {
			title = in.readString();
			time = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(title);
			dest.writeString(time);
		}
	}
}
