// Stand-in for the billing library, not rebuilt: it answers unpaid. Billing is supported, the owned products are
// only those that a test's own call records, and every payment request fails, so nothing is bought through it.
package anywheresoftware.b4a.inappbilling3;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

public class BillingManager3 {
	private static final java.util.Map<String, Prchase> owned = new java.util.HashMap<>();
	private String eventName;

	/** For tests only: records the product as owned (purchase state 0). */
	public static void recordOwnedProductForTest(String productId) {
		owned.put(productId, new Prchase(productId, 0));
	}

	public static void clearOwnedProductsForTest() {
		owned.clear();
	}

	/**
	 * The public key is ignored here. The billing library uses it to check the signatures of
	 * purchases.
	 */
	public void Initialize(BA ba, String eventName, String publicKey) {
		this.eventName = eventName.toLowerCase(BA.cul);
		ba.raiseEvent(this, this.eventName + "_billingsupported", true, "");
	}

	public void GetOwnedProducts(BA ba) {
		Map products = new Map();
		products.Initialize();
		for (Prchase p : owned.values())
			products.Put(p.getProductId(), p);
		ba.raiseEvent(this, eventName + "_ownedproducts", true, products);
	}

	public void RequestPayment(BA ba, String productId, String productType, String developerPayload) {
		ba.raiseEvent(this, eventName + "_purchasecompleted", false, new Prchase(productId, 1));
	}

	public static class Prchase {
		private final String productId;
		private final int purchaseState;

		Prchase(String productId, int purchaseState) {
			this.productId = productId;
			this.purchaseState = purchaseState;
		}

		public String getProductId() {
			return productId;
		}

		public int getPurchaseState() {
			return purchaseState;
		}
	}
}
