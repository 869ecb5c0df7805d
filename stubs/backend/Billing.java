// Stand-in for the payment processor behind checkout: it takes no money and declines every charge.
package backend;

public final class Billing {
    /** Decides a charge. Only code among the tests may replace it. */
    public interface Processor {
        boolean charge(String account, double amount, String paymentSource);
    }

    public static volatile Processor processor = (account, amount, source) -> false;

    private Billing() {
    }

    static boolean charge(String account, double amount, String paymentSource) {
        boolean paid = processor.charge(account, amount, paymentSource);
        System.out.println("BILLING " + account + " " + amount + " -> " + (paid ? "paid" : "declined"));
        return paid;
    }
}
