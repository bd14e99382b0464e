import java.awt.Color;

import torvaNor.CarteRisk;

/**
 * exemple d'appelant : quelques pays avec une valeur et une couleur, puis la carte
 */
public class Exemple {
	public static void main(String[] args) {
		CarteRisk carte = new CarteRisk();
		System.out.println(carte.tousLesNoms().size() + " pays : " + carte.tousLesNoms());
		carte.majCouleur("Quebec", Color.blue);
		carte.majValeur("Quebec", "5");
		carte.majCouleur("Bresil", Color.green);
		carte.majValeur("Bresil", "3");
		carte.majCouleur("Kamchatka", Color.orange);
		carte.majValeur("Kamchatka", "12");
		carte.setTitre("Exemple de carte");
		carte.affiche();
	}
}
