package com.zomato.library.payments.paymentdetails;

public class PaymentDetails {
}
